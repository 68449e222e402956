/*
 * Runs one of two delayed jobs for a RefreshRateController. Kind 0 reapplies the controller's
 * stored mode and refresh rate after 800 ms. Any other kind cancels ratesJob after 3 s. Both jobs
 * check isActive after their delay, so a cancelled scope does no work.
 */
package ambient.tasks

import app.battery.FoldStateMonitor
import app.doze.DisplaySettingsObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Launched for the AOD refresh-rate controller: kind 0 applies the stored rate, kind 1 cancels the rates job. */
class DelayedUpdateTask(
    private val host: RefreshRateController,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only kind 0 selects the apply path, so every other value cancels.
        if (kind == 0) scope.applyDelayedRefresh(host) else scope.cancelRatesJob(host)
    }
}

suspend fun CoroutineScope.applyDelayedRefresh(host: RefreshRateController) {
        delay(800L)
        if (!isActive) return

        val currentState = host.state
        val refreshRateModes = DisplaySettingsObserver.refreshRateFlow.value
        val isFolded = FoldStateMonitor.foldedStateFlow.value
        // For example, when foldedStateFlow holds true, the folded rate from the display settings
        // is compared against the stored mode.
        val targetRefreshRate = if (isFolded) refreshRateModes.folded else refreshRateModes.unfolded

        // skipRefreshChange is set before setMode and is only set in this branch. Both branches
        // write the stored refresh rate as both arguments.
        if (targetRefreshRate != currentState.mode) {
            DisplaySettingsObserver.skipRefreshChange.set(true)
            host.refreshRatesSettings.setMode(currentState.mode)
            host.refreshRatesSettings.setRefreshRate(currentState.refreshRate, currentState.refreshRate)
        } else {
            host.refreshRatesSettings.setRefreshRate(currentState.refreshRate, currentState.refreshRate)
        }
}

suspend fun CoroutineScope.cancelRatesJob(host: RefreshRateController) {
        delay(3000L)
        if (isActive) {
            // If ratesJob is null, nothing is cancelled.
            host.ratesJob?.cancel()
        }
}
