/*
 * Runs one of seven tile jobs chosen by caseIndex: setting power saving off or on, waiting for a
 * matching power-saving or settings value, or collecting app state, combined settings or display
 * refresh events. The second constructor passes a MirafenManager as the TileServiceHolder owner.
 */
package app.battery

import app.callbacks.StateAction
import app.display.DisplayEvents
import app.transforms.StateCombiner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

class TileRefreshCoroutine(
    private val caseIndex: Int,
    private val owner: TileServiceHolder
) : suspend (CoroutineScope) -> Unit {
    constructor(owner: MirafenManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(kind, owner)

    override suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> owner.settings.setPowerSaving(false)
            1 -> owner.settings.setPowerSaving(true)
            // first with a predicate suspends until a value satisfies TileStateAction and returns
            // that value.
            2 -> owner.settings.powerSavingFlow.first(TileStateAction(owner, null, 0))
            3 -> owner.settings.settingsFlow.first(TileStateAction(owner, null, 1))
            4 -> AppState.current.collectLatest(StateAction(1, null, owner))
            5 -> {
                val settings = owner.settings
                // debounce lets a settings value through only after 50 ms without a newer one, so
                // bursts collapse. collectLatest cancels the running action whenever a new
                // combined value arrives.
                combine(
                    settings.settingsFlow.debounce(50L).distinctUntilChanged(),
                    settings.powerSavingFlow,
                    AppState.current,
                    StateCombiner(4, null, 1)
                ).collectLatest(TileStateAction(owner, null, 2))
            }
            else -> DisplayEvents.refreshEvents.collectLatest(TileStateAction(owner, null, 3))
        }
    }
}
