package tasks

import app.prefs.QuickSettingsShortcutAction
import app.qstile.QsTileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Stores [action] as what the resolution tile does when tapped; [kind] is kept for the callers' shape. */
class ShortcutSwitchTask(
    val viewModel: QsTileViewModel,
    val action: QuickSettingsShortcutAction,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.setShortcutAction(action)
}
