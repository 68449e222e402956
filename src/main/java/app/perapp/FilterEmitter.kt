package app.perapp

import app.perapp.PerAppViewModel.Companion.collectDevProfilesFlow
import app.perapp.PerAppViewModel.Companion.collectPerAppFlow
import app.uistate.PerAppsUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * For each value of lbsFlow, emits the list state of the profiles it selects: the LBS profiles
 * when true, the per-app profiles otherwise.
 */
class FilterEmitter(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val viewModel: PerAppViewModel,
) : suspend (FlowCollector<PerAppsUiState>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PerAppsUiState>, lbs: Any?) {
        collector.emitAll(
            if (lbs == true) viewModel.collectPerAppFlow() else viewModel.collectDevProfilesFlow()
        )
    }
}
