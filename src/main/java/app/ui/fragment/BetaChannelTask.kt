package app.ui.fragment

import actions.live.StateUpdateLambda
import ambient.tasks.StateObserver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Keeps the update-channel sheet in step with its view model: variant 0 checks the stored
 * channel's radio item, any other variant enables the save button while the pick differs.
 */
class BetaChannelTask(
    @JvmField val fragment: BetaChannelFragment,
    completion: Continuation<*>?,
    @JvmField val variant: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = fragment.viewModel.value
        when (variant) {
            0 -> vm.statusFlow.collect(StateObserver(8, fragment))
            else -> vm.loadingState.collectLatest(
                StateUpdateLambda(8, null, fragment) as suspend (Boolean) -> Unit
            )
        }
    }
}
