/*
 * Checks whether battery saver would affect the refresh-rate scan and turns it off when secure
 * settings are writable. It then either stores a profile for each allowed rate and hands the
 * result to the display store, or runs a display-listener scan.
 */
package app.background

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import app.battery.FoldStateMonitor
import app.battery2.DeviceFlags
import app.prefs.ScanSource
import app.background.PowerSaveScanLoop
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun PowerSaveScanLoop.powerSaveScanLoop() {

    // Battery saver only counts as active here when automatic refresh handling is not disabled.
    val isOnPSM = batterySaverManager.isBatterySaverOn()
            && !powerModeStateProvider.isAutoRefreshDisabled()

    if (!isOnPSM) {
        isPSMOn = false
    } else if (context.checkPermission(
            Manifest.permission.WRITE_SECURE_SETTINGS,
            Process.myPid(),
            Process.myUid()
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        // Without write permission the saver stays on, and the scan is only flagged as running
        // under battery saver when supported rates are unknown.
        isPSMOn = DeviceFlags.supportedRefreshRates == null
    } else {
        // Switch low power mode off before scanning
        Settings.Global.putString(
            context.contentResolver,
            "low_power", "0")

        // Gives the system time to leave low power mode.
        delay(750)
        isPSMOn = false
    }

    if (DeviceFlags.supportedRefreshRates != null || !DeviceFlags.isOnePlus) {

        allowedRates.map { aRate ->
            val config =
                buildRefreshRateConfig(aRate)
            // Rates with an empty config add nothing, and each append bumps the stored version.
            if (config.isNotEmpty()) {
                dataStoreProto.set {
                    it.copy(
                        profileList = it.profileList + config,
                        version = it.version + 1
                    )
                }
            }
        }

        val source = if (isPSMOn) ScanSource.SCANNED_PSM else ScanSource.SCANNED

        displayStore
            .runOnWorkerThread(source, FoldStateMonitor.instance.isFolded.value)
        return
    }


    try {
        displayManager.registerDisplayListener(
            displayListener.value,
            Handler(Looper.getMainLooper())
        )
        applyRefreshRates()
        stopListening()
    } catch (t: Throwable) {
        try {
            // Removes the listener on failure, dropping errors other than cancellation, before
            // rethrowing the original error.
            displayManager.unregisterDisplayListener(displayListener.value)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
        }
        throw t
    }
}
