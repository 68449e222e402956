@file:JvmName("NetSpeedSettings")

package netspeed

import androidx.datastore.preferences.core.Preferences
import app.prefs.AutoSensorsRepository
import app.prefs.NetSpeedPrefs
import app.prefs.NetworkSpeedUnit
import app.prefs.ServiceKeys
import app.prefs.StreamKind
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The net-speed settings of the repository's store: the indicator switch (ServiceKeys.kisKey), the
 * shown traffic (itsKey) and the unit (ksuKey). Without pro the indicator reads as off.
 */
val AutoSensorsRepository.netSpeedPrefsFlow: Flow<NetSpeedPrefs>
    get() {
        @Suppress("UNCHECKED_CAST")
        val data = dataStore.scope as Flow<Preferences>
        return data.map { prefs ->
            val isPro = (context as GmhApp).isPro()
            NetSpeedPrefs(
                isPro,
                isPro && prefs[ServiceKeys.kisKey] == true,
                StreamKind.entries.firstOrNull { it.name == prefs[ServiceKeys.itsKey] } ?: StreamKind.TOTAL_STREAM,
                NetworkSpeedUnit.entries.firstOrNull { it.name == prefs[ServiceKeys.ksuKey] } ?: NetworkSpeedUnit.BYTE_PER_SEC
            )
        }.distinctUntilChanged()
    }
