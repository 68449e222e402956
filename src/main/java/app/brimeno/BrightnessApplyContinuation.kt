/*
 * Writes brightness values through the settings writers, each only when the app reports it may
 * write settings, with the write run on the dispatcher held by the view model's controller or
 * profile settings.
 */
package app.brimeno

import android.os.Build
import app.prefs.writeBrightness
import app.prefs.writeCoverBrightness
import app.prefs.writePsBrightness
import app.profiles.ProfileViewModel
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.withContext

internal suspend fun BrimeNoViewModel.applyPowerSavingBrightness(value: Float) {
    val controller = settingsController
    if ((controller.app as GmhApp).canWriteSettings()) {
        withContext(controller.dispatcher) { writePsBrightness(value) }
    }
}

internal suspend fun BrimeNoViewModel.applyScaledBrightness(value: Float) {
    val controller = settingsController
    if ((controller.app as GmhApp).canWriteSettings()) {
        // Scaled to the 0-255 range except on API 30
        val scaled = if (Build.VERSION.SDK_INT != 30) value * 2.55f else value
        // For example, 50f is written as 127.5f on any API other than 30, and as 50f on API 30.
        withContext(controller.dispatcher) { writeBrightness(scaled) }
    }
}

internal suspend fun ProfileViewModel.applyProfileBrightness(value: Float) {
    val settings = profileSettings
    if ((settings.app as GmhApp).canWriteSettings()) {
        withContext(settings.dispatcher) { writeCoverBrightness(value) }
    }
}
