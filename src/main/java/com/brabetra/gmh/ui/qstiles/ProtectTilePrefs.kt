package com.brabetra.gmh.ui.qstiles

import androidx.datastore.preferences.core.edit
import app.prefs.AppStateController
import app.prefs.MiraFenKeys
import app.prefs.MiraFenPrefs
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.flow.Flow

/** The battery-protection prefs the protect tile shows. */
val AppStateController.prefsFlow: Flow<MiraFenPrefs> get() = stateFlow

/** Switches battery protection (the charge-control trigger) on or off; only effective for pro users. */
suspend fun AppStateController.updateChargeControlTrigger(enable: Boolean) {
    if ((context as GmhApp).isPro()) {
        dataStore.edit { it[MiraFenKeys.miraFenOn] = enable }
    }
}
