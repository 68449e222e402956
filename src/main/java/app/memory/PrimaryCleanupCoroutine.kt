/*
 * Switches the net-speed feature on or off. Enabling first ensures the accessibility service and
 * turns tracking on, while disabling leaves tracking as it is. After 200 ms the running
 * GmhService, if any, is notified.
 */
package app.memory

import app.battery2.AccessibilityServiceToggle
import com.brabetra.gmh.application.service.gmhservice.GmhService
import factory.ServiceFactory
import kotlinx.coroutines.delay

class PrimaryCleanupCoroutine(private val enable: Boolean, private val provider: NetSpeedProvider) {

    suspend fun execute() {
        if (enable) AccessibilityServiceToggle.instance.ensureAccessibilityEnabled(provider.appContext, ServiceFactory(26))
        val settings = provider.netSpeedSettings
        if (enable) settings.setTracking(true)
        settings.setEnabled(enable)
        delay(200)
        GmhService.runningService?.onNetSpeedSettingsUpdated()
    }
}
