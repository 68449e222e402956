package app.ui.autosync

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores a switch of the auto-sync screen: kind 0 the main switch (auto sync off while the screen
 * is off), kind 1 the sw_auto_off_sync_doc item.
 */
class AutoSyncToggleTask(
    @JvmField val viewModel: AutoSyncViewModel,
    @JvmField val checked: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) viewModel.setAutoSyncOff(checked) else viewModel.setAutoSyncOffDoc(checked)
    }
}
