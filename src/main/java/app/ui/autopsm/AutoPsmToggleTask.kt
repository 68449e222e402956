package app.ui.autopsm

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a switch of the auto power-saving screen: kind 0 the main switch, kind 1 the
 * "in-on-charge" item (setAutoPsmIoc).
 */
class AutoPsmToggleTask(
    @JvmField val viewModel: AutoPsmViewModel,
    @JvmField val checked: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) viewModel.setAutoPsmEnabled(checked) else viewModel.setAutoPsmIoc(checked)
    }
}
