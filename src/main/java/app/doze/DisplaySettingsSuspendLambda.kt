package app.doze

import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings

import app.battery2.AccessibilityServiceToggle

import app.listeners.ListSubmitter

import com.brabetra.gmh.application.service.gmhservice.GmhService

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

import androidx.datastore.preferences.core.edit

import app.prefs.ForceResizeController
import app.prefs.QuickSettingsKeys

internal class DisplaySettingsSuspendLambda(
    private val this_: DisplaySettingsObserver,
    private val variant: Int
) {
    /**
     * The variant selects the task. Any value other than 0, 1 or 2 updates the QS tiles store.
     */
    suspend fun invoke() {
        when (variant) {
            0 -> {
                AccessibilityServiceToggle.requestAccessibilityEnable(this_.context, true,
                    ListSubmitter(5, this_))
            }
            1 -> {
                // Gives the service 1.5 s to start. The sync runs only if it is still not running.
                delay(1500L)
                if (!GmhService.isRunning.value) {
                    DisplaySettingsObserver.syncIfAccessAllowed(this_)
                }
            }
            2 -> {
                val context = this_.context
                if (this_.settingsDBTweaksRepo.dataStore.data.first()[ForceResizeController.FORCE_RESIZE_KEY] == true) {
                    // Writing this setting fires forceResizableUri again, which reruns this
                    // variant. Skipping when it is already "1" ends that cycle. An unset value
                    // reads as null and is written.
                    if (Settings.Global.getString(context.contentResolver, "force_resizable_activities") != "1") {
                        // Writing Settings.Global requires WRITE_SECURE_SETTINGS.
                        if (context.checkPermission(
                                "android.permission.WRITE_SECURE_SETTINGS",
                                Process.myPid(),
                                Process.myUid()
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            Settings.Global.putInt(context.contentResolver, "force_resizable_activities", 1)
                        } else {
                            // Without the permission the tweak cannot be applied, so it is switched off
                            this_.settingsDBTweaksRepo.writeForceResize(false)
                        }
                    }
                }
            }
            else -> {
                val repo = this_.qsTilesRepo
                // The panel changed: stored tile states are cleared so each follows its presence again.
                repo.dataStore.edit { p ->
                    listOf(QuickSettingsKeys.rrcQsKey, QuickSettingsKeys.rsQsKey, QuickSettingsKeys.hzMntrOnKey,
                        QuickSettingsKeys.miraFenQsKey, QuickSettingsKeys.netSpeedQsKey).forEach { p.remove(it) }
                }
            }
        }
    }
}
