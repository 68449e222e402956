/*
 * Runs one of five observer tasks for a FragmentExtra screen, picked by mode. Modes 0 to 3 each
 * wrap one view-model flow in a MappedFlow and pass every latest value to an ExtraStateCollector.
 * Any other mode waits and then attaches toggle handlers to the binding's switches. The
 * CoroutineScope argument is ignored, and both invoke forms run the same branch.
 */
package app.rates

import android.view.View
import app.rates.MappedFlow
import app.rates.MappedFlow as FlowAdapter
import com.brabetra.gmh.ui.main.fragments.FragmentExtra
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ExtraSwitchObserver(private val extra: FragmentExtra, private val mode: Int) : suspend (CoroutineScope) -> Unit {

    constructor(extra: FragmentExtra, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, mode: Int) : this(extra, mode)

    /** The launchable form the Java callers start (the continuation they pass is not used). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // collectLatest cancels the collector's work on a value as soon as a newer one arrives.
        // The collector kinds do not follow mode order: mode 1 uses kind 2 and mode 2 uses kind 1.
        when (mode) {
            0 -> FlowAdapter(extra.viewModel.switchCode, 29)
                .collectLatest(ExtraStateCollector(extra, 0))

            1 -> MappedFlow(extra.viewModel.switchEnabled, 1)
                .collectLatest(ExtraStateCollector(extra, 2))

            2 -> MappedFlow(extra.viewModel.switchToggle, 0)
                .collectLatest(ExtraStateCollector(extra, 1))

            3 -> MappedFlow(extra.viewModel.dozeChecked, 2)
                .collectLatest(ExtraStateCollector(extra, 3))

            else -> {
                // Attach the switch listeners only after the initial state has settled
                delay(1000)
                with(extra.binding2) {
                    mainSwitch.setOnCheckedChangedListener(ExtraToggleHandler(extra, 0))
                    optionSwitch.setOnCheckedChangedListener(ExtraToggleHandler(extra, 1))
                    // The extra switch gets a handler only if it is visible at the moment this
                    // runs, so one made visible later has no listener from here.
                    if (extraSwitch.visibility == View.VISIBLE) {
                        extraSwitch.setOnCheckedChangedListener(ExtraToggleHandler(extra, 2))
                    }
                }
            }
        }
    }
}
