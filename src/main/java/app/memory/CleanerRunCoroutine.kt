/*
 * Sets the feature's enabled state in the SyncConfig settings, and its flag when flag is non-null.
 * The accessibility service is ensured only when enabling. After 200 ms the running GmhService is
 * notified.
 */
package app.memory

import app.battery2.AccessibilityServiceToggle
import com.brabetra.gmh.application.service.gmhservice.GmhService
import factory.ServiceFactory
import kotlinx.coroutines.delay

class CleanerRunCoroutine(
    private val enable: Boolean,
    private val config: SyncConfig,
    private val flag: Boolean?
) { suspend fun execute() { 
    if (enable) AccessibilityServiceToggle.instance.ensureAccessibilityEnabled(config.context, ServiceFactory(24))
    val option = flag
    val settings = config.settings
    settings.setFeatureEnabled(enable)
    if (option != null) settings.setFeatureFlag(option)
    delay(200); GmhService.runningService?.onSettingsUpdated() } }
