/*
 * Applies a toggle from one of two screens and chooses the path by the runtime type of the view
 * model. A refresh-rate view model selects a mode. Any other is treated as the MiraFen view model
 * and gets one schedule's enabled flag changed.
 */
package app.mirafen

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.rates.RefreshRateViewModel as ModeViewModel
import app.rates.select
import app.rates.setEnabled

class ScheduleUpdateJob(private val index: Int, private val owner: ViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {

    /** The schedule-row toggle's shape (MiraFenToggleHandler): index, view model, no continuation, checked. */
    constructor(index: Int, owner: BatteryTileViewModel, unused: Continuation<*>?, enabled: Boolean) : this(index, owner, enabled)

    /** The refresh-rate tab's shape (RefreshRateTabListener): tab index, no continuation, view model, flag. */
    constructor(index: Int, unused: Continuation<*>?, owner: ModeViewModel, enabled: Boolean) : this(index, owner, enabled)

    override suspend fun invoke(scope: CoroutineScope) = if (owner is ModeViewModel) updateMode() else updateSchedule()

     suspend fun updateSchedule() {
         val viewModel = (owner as MiraFenViewModel)
          viewModel.state.value.config?.schedules?.let{
                it.toMutableList().apply {
                    // An index outside the list, or a null config or schedule list, leaves the
                    // stored schedules untouched.
                    if (index in 0 until size) {
                        val originalSchedule = this[index]
                        this[index] = originalSchedule.copy(enabled = enabled)
                        viewModel.repository.saveSchedules(this)
                    }
                }
            }

     }

    suspend fun updateMode() {
        val viewModel = (owner as ModeViewModel)
        // Tab 0 first turns the setting off; then every index is passed to select with the flag.
        if (index==0)
            viewModel.settingsRepository.setEnabled(false)

         viewModel.modeController.select(index, null, false, enabled)
    }
}
