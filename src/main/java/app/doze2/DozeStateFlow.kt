package app.doze2

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.core.edit
import com.brabetra.gmh.application.GmhApp
import app.prefs.QdzKeys
import app.prefs.SettingsController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The doze screen's state from the settings store: the doze switch, the stored maintenance window
 * (80 when never stored, as DozeModeController assumes; 0: no maintenance window, reported as
 * isBatteryOptimized, while the slider shows 80) and whether WRITE_SECURE_SETTINGS, which every
 * doze write needs, is granted.
 */
val SettingsController.dozeStateFlow: Flow<DozeUiState>
    get() = prefsDataStore.data.map { prefs ->
        val supported = context.checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS) == PackageManager.PERMISSION_GRANTED
        val window = prefs[QdzKeys.qdzMwi] ?: 80
        val optimized = window == 0
        DozeUiState(
            prefs[QdzKeys.ENABLED] != false,
            supported,
            (if (optimized) 80 else window).toFloat(),
            optimized,
            supported && !optimized,
            NotificationManagerCompat.from(context).areNotificationsEnabled(),
            false,
            false
        )
    }

/** Stores the quick-doze switch under the key DozeModeController reads (pro only, like the other setters). */
suspend fun SettingsController.setDozeEnabled(enabled: Boolean) {
    if ((context as GmhApp).isPro()) prefsDataStore.edit { it[QdzKeys.ENABLED] = enabled }
}
