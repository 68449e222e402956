/*
 * Observes refresh-rate state for a FragmentRefreshRates screen as a launchable coroutine body,
 * picked by mode. Modes 0 and 1 collect the refresh rates and the rate flags into a
 * RefreshRatesCollector of matching kind. Any other mode waits one second and then sets toggle
 * handlers on the main and option switches.
 */
package app.rates

import common.MappedFlow
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class RefreshRatesObserver(private val rates: FragmentRefreshRates, private val mode: Int) : suspend (CoroutineScope) -> Unit {

    constructor(rates: FragmentRefreshRates, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, mode: Int) : this(rates, mode)

    /** The launchable form the Java callers start (the continuation they pass is not used). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (mode) {
            0 -> MappedFlow(rates.viewModel.refreshRates, 3)
                .collectLatest(RefreshRatesCollector(rates, 0))

            1 -> MappedFlow(rates.viewModel.rateFlags, 4)
                .collectLatest(RefreshRatesCollector(rates, 1))

            else -> {
                // Attach the switch listeners only after the initial state has settled
                delay(1000)
                // Handler kinds 2 and 3 go to the main and option switches. Because of the delay,
                // a tap in the first second triggers no handler from here.
                with(rates.binding3){
                    mainSwitch.setOnCheckedChangedListener(RefreshRateToggleHandler(rates, 2))
                    optionSwitch.setOnCheckedChangedListener(RefreshRateToggleHandler(rates, 3))
                }
            }
        }
    }
}
