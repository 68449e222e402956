package app.resolution.ui

import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity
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
     * withIndex passes each tile state with its zero-based emission position.
     */
    suspend fun observeTileState() =
        activity.viewModel.tileState.withIndex()
            .collectLatest<Any?>(ResolutionUiUpdater(activity, null, 2) as suspend (Any?) -> Unit)

}
