/*
 * Starts collecting one of three view-model flows of a DozeWhiteActivity, with the collector built
 * for that flow, chosen by an integer case; DozeWhiteLambda wraps that choice as a suspend
 * function of a coroutine scope.
 */
package app.doze2

import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

// Collects the view-model flow selected by caseIndex.
suspend fun CoroutineScope.dozeWhiteLambda(activity: DozeWhiteActivity, caseIndex: Int) {
    // Any value other than 0 or 1, negatives included, collects mode. collectLatest cancels an
    // unfinished handler call when a newer value arrives.
    when(caseIndex) {
        0-> activity.viewModel.items.collectLatest(DozeWhiteStateCollector(activity, null) as suspend (DozeWhiteListUiState) -> Unit)
        1-> activity.viewModel.isEnabled.collectLatest(DozeWhiteToggleCollector(activity, null, 0) as suspend (Boolean) -> Unit)
        else -> activity.viewModel.mode.collectLatest(DozeWhiteToggleCollector(activity, null, 1) as suspend (Boolean) -> Unit)
    }
}

/** The form the Java callers launch: (activity, completion, caseIndex). */
class DozeWhiteLambda(
    private val activity: DozeWhiteActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored, so this call returns only when the chosen collection
     * ends or the scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.dozeWhiteLambda(activity, caseIndex)
}
