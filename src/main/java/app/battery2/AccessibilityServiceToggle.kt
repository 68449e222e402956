/*
 * Turns the app's own accessibility service (GmhService) on by rewriting the
 * enabled_accessibility_services secure setting, which only works with WRITE_SECURE_SETTINGS. The
 * two public entry points check that permission and hand off to updateAccessibilityService. That
 * method strips the component from the list, writes it back, and can then re-add it and poll
 * GmhService.isEnabledFlow until the service reports running. On every path the result reaches the
 * caller once, through the callback. Before each write,
 * DisplaySettingsObserver.accessibilityChangeFlag is set to the inverse of skipNotify.
 */
package app.battery2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings
import app.doze.DisplaySettingsObserver
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.delay

object AccessibilityServiceToggle {

    /** The toggle under the names the Tasker action bodies (app.memory) call it by. */
    val instance get() = this

    /**
     * Nested object so callers that go through Companion.instance get the same singleton.
     */
    object Companion {
        val instance get() = AccessibilityServiceToggle
    }

    @SuppressLint("MissingPermission")
    suspend fun requestAccessibilityEnable(context: Context, enable: Boolean, callback: (Boolean) -> Unit) {
        // Asking to disable changes nothing: the callback only gets whether the service currently
        // reports itself enabled.
        if (!enable) {
            callback(isServiceEnabled())
        }else{
            if (context.checkPermission(android.Manifest.permission.WRITE_SECURE_SETTINGS, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED) {
                // Waits for the re-enable, so the callback gets the polled result rather than an
                // immediate false.
                updateAccessibilityService(context, true, skipNotify = true, callback = { callback(it) })
            } else {
                callback(false)
            }
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun ensureAccessibilityEnabled(context: Context, callback: (Boolean) -> Any?) {
        // An already running service is reported as true and is not restarted.
        if (!GmhService.isEnabledFlow.value) {
            if (context.checkPermission(android.Manifest.permission.WRITE_SECURE_SETTINGS, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED) {
                updateAccessibilityService(context, true, skipNotify = true, callback = { callback(it) })
            }else{
                callback(false)
            }
        }else{
            callback(true)
        }
    }

    private fun isServiceEnabled(): Boolean {
        return GmhService.isEnabledFlow.value
    }

    @SuppressLint("MissingPermission")
    suspend fun updateAccessibilityService(context: Context, waitForEnable: Boolean, skipNotify: Boolean, callback: (Boolean) -> Unit) {
        val resolver = context.contentResolver
        // The list entry has the form "package/fully.qualified.ClassName".
        val component = "${context.packageName}/${GmhService::class.java.name}"
        // A missing setting is treated as an empty list.
        var current = Settings.Secure.getString(resolver, "enabled_accessibility_services") ?: ""

        // Check WRITE_SECURE_SETTINGS once at the start.
        val permissionGranted = context.checkPermission(
            Manifest.permission.WRITE_SECURE_SETTINGS,
            Process.myPid(),
            Process.myUid()
        ) == PackageManager.PERMISSION_GRANTED

        if (!permissionGranted) {
            callback(isServiceEnabled())
            return
        }

        // Step 1: Disable the service to ensure its state refreshes.
        while (current.contains(":$component")) {
            current = current.replace(":$component", "")
        }
        // Removes an entry that has no preceding colon, e.g. a list holding only the component.
        while (current.contains(component)) {
            current = current.replace(component, "")
        }
        DisplaySettingsObserver.accessibilityChangeFlag.set(!skipNotify)
        Settings.Secure.putString(resolver, "enabled_accessibility_services", current)

        if (waitForEnable) {
            // Puts 100 ms between the removal write and the re-add write.
            delay(100L)

            //Step 2: Re-enable the service.
            DisplaySettingsObserver.accessibilityChangeFlag.set(!skipNotify)
            // Appends with a colon separator, or writes the component alone when nothing else is
            // enabled.
            Settings.Secure.putString(resolver, "enabled_accessibility_services",
                if (current.isEmpty()) component else "$current:$component")

            // Validate in a loop that the service has started.
            var maxCount = 15 //appprox 1.5 sec in total
            // Polls every 100 ms for up to 15 delays; on timeout the final check passes false.
            while (true) {
                if (maxCount == 0 || isServiceEnabled()) {
                    callback(isServiceEnabled())
                    break
                }
                maxCount--

                delay(100L)
            }
        }else{
            // Without waiting, the service is only removed and false is reported.
            callback(false)
        }
    }
}
