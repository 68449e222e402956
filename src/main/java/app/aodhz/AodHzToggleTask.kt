package app.aodhz

import fb.AodHzViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores one switch of the screen-off Hz screen, launched in the view model's scope: kind 0 the
 * feature switch, 1 ignore-while-charging.
 */
class AodHzToggleTask(
    private val viewModel: AodHzViewModel,
    private val checked: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.settingsManager.updateServiceEnabled(checked)
            1 -> viewModel.settingsManager.updateIgnoreOnCharge(checked)
            else -> throw IllegalArgumentException("AodHzToggleTask kind $kind")
        }
    }
}
