/*
 * Loads per-app refresh-rate information into a FragmentRefreshRates screen as a launchable
 * coroutine body. Mode 0 sets the per-app preference summary and then collects the per-app rates
 * into a PerAppRateCollector. Any other mode collects the per-app summaries into a
 * PerAppSummaryCollector. Both collectors get the package name and label given at construction.
 */
package app.rates

import common.MappedFlow
import app.perapp.PerAppRateCollector
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PerAppInfoLoader(
    private val rates: FragmentRefreshRates,
    private val packageName: String,
    private val appLabel: String,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(rates: FragmentRefreshRates, packageName: String, appLabel: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, mode: Int) :
        this(rates, packageName, appLabel, mode)

    /** The launchable form the Java callers start (the continuation they pass is not used). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                // The summary is set before collection starts, so it shows even before the first
                // emission.
                rates.binding3.perAppPreference.summary = rates.getString(R.string.per_app_inf)
                // A mutable int box passed to the collector, starting at -1, so any value the
                // collector stores in it lasts across emissions of the flow.
                val selectedRate = Ref.IntRef()
                selectedRate.element = -1
                MappedFlow(rates.viewModel.perAppRates, 5)
                    .collectLatest(PerAppRateCollector(rates, selectedRate, packageName, appLabel))
            }

            else -> MappedFlow(rates.viewModel.perAppSummaries, 6)
                .collectLatest(PerAppSummaryCollector(rates, packageName, appLabel))
        }
    }
}
