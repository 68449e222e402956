package app.qstile.live

import app.prefs.QuickSettingsShortcutAction
import app.qstile.ResolutionQsUiState
import app.qstile.binding
import com.brabetra.gmh.ui.resoqs.ResolutionQsActivity
import kotlin.coroutines.Continuation

/**
 * The state applier of the merged app.qstile.ResolutionUiUpdater (its only built form): checks
 * the radio button of the stored shortcut action and enables the tile rows only for "show
 * choices", the same rule the rows are built with.
 */
class ResolutionUiUpdater(
    private val activity: ResolutionQsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (ResolutionQsUiState) -> Unit {

    override suspend fun invoke(state: ResolutionQsUiState) {
        val binding = activity.binding
        val showChoices = when (state.shortcut) {
            QuickSettingsShortcutAction.SWITCH_IMMEDIATE -> false
            QuickSettingsShortcutAction.SHOW_CHOICES -> true
        }
        binding.rbSwImm.isChecked = !showChoices
        binding.rbShowChoices.isChecked = showChoices
        for (i in 0 until binding.tilesContainer.childCount) {
            binding.tilesContainer.getChildAt(i).isEnabled = showChoices
        }
    }
}
