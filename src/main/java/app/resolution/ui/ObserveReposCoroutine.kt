package app.resolution.ui

import app.resolution.ui.live.ResolutionUiUpdater
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.withIndex

/** Collectors of the view model's state flows for the ResolutionSwitcherActivity. */
class ObserveReposCoroutine(
    private val activity: ResolutionSwitcherActivity
) {


    /**
     * collectLatest cancels an unfinished UI update when a newer state arrives.
     */
    suspend fun observeUrlState() =
        activity.viewModel.urlState.collectLatest<Any?>(ResolutionUiUpdater(activity, null, 1) as suspend (Any?) -> Unit)


    /**
     * The null value before the first combined state is skipped; each state goes to the tile switch.
     */
    suspend fun observeTileState() =
        activity.viewModel.tileState.filterNotNull()
            .collectLatest<Any?>(ResolutionUiUpdater(activity, null, 2) as suspend (Any?) -> Unit)

    /** Starts both collectors in [scope]; each ends when the scope does. */
    fun launchAll(scope: CoroutineScope) {
        scope.launch { observeUrlState() }
        scope.launch { observeTileState() }
    }

}
