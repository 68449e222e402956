/*
 * Applies one of two groups of optional settings, picked by caseId. Case 0 reads the config as
 * ThresholdConfig and calls applyThreshold on the host as SyncConfig. Any other case reads
 * RefreshLimits and runs a LevelApplyCoroutine per value on the host as RefreshLimitsController.
 * Each present value gets its own child job in the caller's scope. Once all of them finish and 200
 * ms pass, the running GmhService, if any, is told that settings changed.
 */
package app.memory

import app.battery2.AccessibilityServiceToggle
import app.battery2.DeviceFlags
import app.host.CoroutineHost
import com.brabetra.gmh.application.service.gmhservice.GmhService
import factory.ServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class AlertCheckCoroutine(
    private val caseId: Int,
    private val config: Any,
    private val host: CoroutineHost
) {

    /** Coroutine body for [caseId]. */
    suspend fun execute(scope: CoroutineScope) {
        when (caseId) {
            0 -> executeThresholds(scope)
            else -> executeRefreshLimits(scope)
        }
    }

    private suspend fun executeThresholds(scope: CoroutineScope) {
        // A config or host that does not match caseId fails here with ClassCastException, before
        // anything is applied.
        val syncConfig = host as SyncConfig
        val thresholds = config as ThresholdConfig
        val possibleDisplay = thresholds.display
        val possibleWarn = thresholds.warn
        val possibleMin = thresholds.min
        val possibleMax = thresholds.max
        val possibleCritical = thresholds.critical
        val possibleLow = thresholds.low
        val deviceMax = DeviceFlags.maxRefreshRate
        // The !! throws if a threshold is set but its refreshRate is null. Example: with deviceMax
        // 120 and low at 60, belowMax is true.
        val belowMax = listOf(possibleLow, possibleCritical, possibleMax, possibleMin, possibleWarn)
            .any { it != null && it.refreshRate!! < deviceMax }
        val displayBelowMax = possibleDisplay != null && possibleDisplay.refreshRate!! < deviceMax
        // A rate below the device maximum requires the accessibility service first.
        if (belowMax || displayBelowMax) {
            AccessibilityServiceToggle.instance.ensureAccessibilityEnabled(syncConfig.context, ServiceFactory(21))
        }

        // Unset thresholds launch nothing. The jobs run concurrently, so this list gives the
        // launch order, not the finish order.
        val jobs = listOfNotNull(
            possibleLow?.let { scope.launch { syncConfig.applyThreshold(it, ThresholdType.LOW) } },
            possibleCritical?.let { scope.launch { syncConfig.applyThreshold(it, ThresholdType.CRITICAL) } },
            possibleWarn?.let { scope.launch { syncConfig.applyThreshold(it, ThresholdType.WARN) } },
            possibleDisplay?.let { scope.launch { syncConfig.applyThreshold(it, ThresholdType.DISPLAY) } },
            possibleMax?.let { scope.launch { syncConfig.applyThreshold(it, ThresholdType.MAX_RR) } },
            possibleMin?.let { scope.launch { syncConfig.applyThreshold(it, ThresholdType.MIN_RR) } }
        )

        // With nothing to apply, the service is not notified.
        if (jobs.isEmpty()) return

        jobs.joinAll()
        delay(200)
        GmhService.runningService?.onSettingsUpdated()
    }

    private suspend fun executeRefreshLimits(scope: CoroutineScope) {
        val controller = host as RefreshLimitsController
        val limits = config as RefreshLimits
        // The third argument picks the setter in LevelApplyCoroutine: 0 low, 1 high, 2 critical, 3
        // warn, 4 min, 5 max.
        val jobs = listOfNotNull(
            limits.lowThreshold?.let { scope.launch { LevelApplyCoroutine(controller, it, 0).execute() } },
            limits.highThreshold?.let { scope.launch { LevelApplyCoroutine(controller, it, 1).execute() } },
            limits.criticalLevel?.let { scope.launch { LevelApplyCoroutine(controller, it, 2).execute() } },
            limits.warnLevel?.let { scope.launch { LevelApplyCoroutine(controller, it, 3).execute() } },
            limits.minLevel?.let { scope.launch { LevelApplyCoroutine(controller, it, 4).execute() } },
            limits.maxLevel?.let { scope.launch { LevelApplyCoroutine(controller, it, 5).execute() } }
        )

        if (jobs.isEmpty()) return

        jobs.joinAll()
        delay(200)
        GmhService.runningService?.onSettingsUpdated()
    }
}
