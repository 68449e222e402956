package com.brabetra.gmh.ui.qstiles

import app.battery.FoldStateMonitor
import app.battery.MirafenManager
import app.battery2.RefreshRateModes
import app.doze.DisplaySettingsObserver
import kotlinx.coroutines.flow.StateFlow

/** The main/cover refresh-rate modes as the tiles read them. */
val DisplaySettingsObserver.Companion.refreshRateModes: StateFlow<RefreshRateModes> get() = refreshRateState

/** The cover-screen mode, used while the device is folded. */
val RefreshRateModes.enhancerMode: Int get() = coverScreen

/** The main-screen mode. */
val RefreshRateModes.standardMode: Int get() = mainScreen

/** The adaptive range currently applied: low may be unset, high is always set. */
class StoredRates(val lowHz: Float?, val highHz: Float)

val FoldStateMonitor.Companion.storedRates: StoredRates
    get() = MirafenManager.currentRange.let { StoredRates(it.minRefreshRate, it.maxRefreshRate) }
