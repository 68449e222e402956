package app.perapp

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.prefs.CommonKeys
import app.rates.PerAppRatesUiState
import app.rates.RefreshRateToggleHandler
import app.rates.live.RefreshModeClickListener
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Draws the refresh-rate card of the tab from [PerAppRatesUiState]: the mode tab of the screen in use
 * ([selectedRate] keeps the one shown last, so a mode chosen elsewhere is selected once), the
 * keep-smooth, prevent-high and per-app switches as stored; the rows open their screens, the mode tabs
 * get their listener (RefreshRateTabListener) once the stored mode shows.
 */
class PerAppRateCollector(
    private val rates: FragmentRefreshRates,
    private val selectedRate: Ref.IntRef,
    @Suppress("unused") private val onLabel: String,
    @Suppress("unused") private val offLabel: String
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val state = value as PerAppRatesUiState
        val b = rates.binding
        if (state.mode != selectedRate.element) {
            selectedRate.element = state.mode
            b.modeTabs.removeOnTabSelectedListener(rates.tabSelectedListener)
            b.modeTabs.getTabAt(state.mode)?.takeIf { !it.isSelected }?.select()
        }
        b.modeTabs.addOnTabSelectedListener(rates.tabSelectedListener)
        // The listeners follow the switch, so a stored value shown here writes nothing.
        b.primaryRateSwitch.setOnCheckedChangedListener(null)
        b.primaryRateSwitch.isChecked = state.keepSmooth
        b.primaryRateSwitch.setOnCheckedChangedListener(RefreshRateToggleHandler(rates, 0))
        if (!b.primaryRateSwitch.hasOnClickListeners()) b.primaryRateSwitch.setOnClickListener(RefreshModeClickListener(rates, 1))
        b.forceRateSwitch.setOnCheckedChangedListener(null)
        b.forceRateSwitch.isChecked = state.preventHigh
        b.forceRateSwitch.setOnCheckedChangedListener(RefreshRateToggleHandler(rates, 1))
        b.perAppSwitch.setOnCheckedChangedListener(null)
        b.perAppSwitch.isChecked = state.perApp
        b.perAppSwitch.setOnCheckedChangedListener { _, on ->
            val vm = rates.viewModel
            vm.viewModelScope.launch { vm.defaultProfileRepo.prefsDataStore.edit { it[CommonKeys.PER_APP_PROFILES] = on } }
        }
        if (!b.perAppSwitch.hasOnClickListeners()) b.perAppSwitch.setOnClickListener(RefreshModeClickListener(rates, 2))
    }
}
