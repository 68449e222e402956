/*
 * Maps settings into the doze screen state and launches, in this view model's scope, the job that
 * stores and applies a maintenance-window step.
 */
package app.doze2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.battery.DozeModeController
import app.prefs.SettingsController
import common.MappedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DozeController(
    val prefs: SettingsController,
    val dozeManager: DozeModeController
) : ViewModel()
{
    /**
     * Settings changes that arrive within 50 ms of each other yield only the last one. Collection
     * goes on for 3 s after the last subscriber leaves, and the default below is read until the
     * first value arrives.
     */
    @Suppress("UNCHECKED_CAST")
    val state = (MappedFlow(prefs.settingsFlow, 11) as Flow<DozeUiState>).debounce(50L).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(3000L),
        DozeUiState(false, false, 80.0F, false, false, false, false, true)
    )

    fun scheduleDoze(step: Int) {
        viewModelScope.launch { DozeJob(this@DozeController, step).run() }
    }

    /** Stores and applies the maintenance window chosen on the seek bar. */
    fun updateDozeState(step: Int) = scheduleDoze(step)
}
