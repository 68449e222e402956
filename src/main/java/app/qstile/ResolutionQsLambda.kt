/*
 * Builds and refreshes a resolution quick-settings screen, chosen by an integer case: case 0 reads
 * the tile list once and rebuilds one switch row per entry, while any other case hands the view
 * model's state to ResolutionUiUpdater.
 */
package app.qstile

import com.brabetra.gmh.ui.resoqs.ResolutionQsActivity
import dev.oneuiproject.oneui.widget.SwitchItemView
import app.util2.getResolutionName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

// Case 0 fills the tile switches once; otherwise collects the UI state.
suspend fun CoroutineScope.resolutionQsLambda(activity: ResolutionQsActivity, caseIndex: Int) {
    when(caseIndex) {
        0-> {
            // Suspends until tilesFlow emits; that flow is debounced by 50 ms, so the wait lasts
            // at least that long after the source's first value.
            val tiles =  activity.viewModel.tilesFlow.first()

            // Clearing first keeps rows from piling up if this case runs again.
            activity.binding.tilesContainer.removeAllViews()

            tiles.forEachIndexed { index, r ->
                val rw = SwitchItemView(activity).apply {
                    isChecked = r.enabled
                    title = r.reso.getResolutionName()
                    setOnCheckedChangedListener { _, checked -> activity.onChecked(r, checked) }
                    // A row can be toggled only if the choices radio button was checked when the
                    // row was built.
                    isEnabled = activity.binding.choicesRadioButton.isChecked
                    // Three tiles give dividers on rows 1 and 2 only.
                    setShowTopDivider(index != 0)
                }
                activity.binding.tilesContainer.addView(rw)
            }
        }
        else-> activity.viewModel.state.collectLatest(ResolutionUiUpdater(activity, null) as suspend (ResolutionQsUiState) -> Unit)
    }
}

/** The form ResolutionUiUpdater launches: (activity, completion, case index). */
class ResolutionQsLambda(
    private val activity: ResolutionQsActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.resolutionQsLambda(activity, caseIndex)
}
