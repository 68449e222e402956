package app.doze2

import android.Manifest
import android.content.pm.PackageManager
import androidx.datastore.preferences.core.edit
import com.brabetra.gmh.application.GmhApp
import app.prefs.PowerSaveSettings
import app.prefs.QdzKeys
import app.prefs.SettingsController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The doze screen's inputs from the settings store, which DispatchingCollector branch 11 turns into
 * the screen's DozeUiState: the doze switch, the stored maintenance window (80 when never stored, as
 * DozeModeController assumes; 0: no maintenance window), whether WRITE_SECURE_SETTINGS, which every
 * doze write needs, is granted, and the power-saving switch (qdz_psm, on unless stored off, as the
 * auto power-saving engine reads it).
 */
val SettingsController.settingsFlow: Flow<DozeInputState>
    get() = prefsDataStore.data.map { prefs ->
        DozeInputState(
            prefs[QdzKeys.ENABLED] != false,
            context.checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS) == PackageManager.PERMISSION_GRANTED,
            prefs[QdzKeys.qdzMwi] ?: 80,
            prefs[PowerSaveSettings.qdzPsm] != false,
            false,
            false
        )
    }

/** Stores the quick-doze switch under the key DozeModeController reads (pro only, like the other setters). */
suspend fun SettingsController.setDozeEnabled(enabled: Boolean) {
    if ((context as GmhApp).isPro()) prefsDataStore.edit { it[QdzKeys.ENABLED] = enabled }
}
