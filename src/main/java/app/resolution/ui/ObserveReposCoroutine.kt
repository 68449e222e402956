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
        activity.viewModel.value.urlState.collectLatest(ResolutionUiUpdater(activity, 1))


    /**
     * withIndex passes each tile state with its zero-based emission position.
     */
    suspend fun observeTileState() =
        activity.viewModel.value.tileState.withIndex()
            .collectLatest(ResolutionUiUpdater(activity, 2))

}
