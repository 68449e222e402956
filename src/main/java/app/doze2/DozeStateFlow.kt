package app.doze2

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import app.prefs.PrefKeys
import app.prefs.QdzKeys
import app.prefs.SettingsController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The doze screen's state from the settings store: the doze switch, the stored maintenance window
 * (0 or never stored: no maintenance window, reported as isBatteryOptimized, while the slider
 * shows 80) and whether WRITE_SECURE_SETTINGS, which every doze write needs, is granted.
 */
val SettingsController.dozeStateFlow: Flow<DozeUiState>
    get() = prefsDataStore.data.map { prefs ->
        val supported = context.checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS) == PackageManager.PERMISSION_GRANTED
        val window = prefs[QdzKeys.qdzMwi] ?: 0
        val optimized = window == 0
        DozeUiState(
            prefs[PrefKeys.dozeModeKey] ?: false,
            supported,
            (if (optimized) 80 else window).toFloat(),
            optimized,
            supported && !optimized,
            NotificationManagerCompat.from(context).areNotificationsEnabled(),
            false,
            false
        )
    }
