package app.perapp

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Turns per-app profiles on or off from Java (PerAppToggleListener kind 0); kind is unused. */
class PerAppEnableAction(
    private val viewModel: PerAppViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setPerAppEnabled(enabled)
    }
}
