package app.perapp

import app.perapp.PerAppViewModel.Companion.collectDevProfilesFlow
import app.perapp.PerAppViewModel.Companion.collectPerAppFlow
import app.uistate.PerAppsUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * For each value of lbsFlow (folded), emits the list state of the profiles the engine applies then:
 * the folded-screen profiles (custom_profile_f) when true, the main ones (custom_profile) otherwise.
 */
class FilterEmitter(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val viewModel: PerAppViewModel,
) : suspend (FlowCollector<PerAppsUiState>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PerAppsUiState>, lbs: Any?) {
        collector.emitAll(
            if (lbs == true) viewModel.collectDevProfilesFlow() else viewModel.collectPerAppFlow()
        )
    }
}
