package app.flow

import app.prefs.DevProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The refresh rates of the device profile as a list: index 1 the supported rates, index 2 the active ones
 * (the same list, since the profile describes the default display only).
 */
class ProfileRatesFlow(upstream: Flow<DevProfile>, @Suppress("UNUSED_PARAMETER") index: Int) :
    Flow<List<Float>> by upstream.map({ it.refreshRates })
