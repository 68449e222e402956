package app.mirafen.live

import app.mirafen.BatteryTileViewModel
import app.mirafen.copy
import app.mirafen.saveSchedules
import app.mirafen.schedules
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Switches one battery-protection schedule on or off (the schedule-row toggle). */
class ScheduleUpdateJob(
    private val index: Int,
    private val owner: BatteryTileViewModel,
    @Suppress("UNUSED_PARAMETER") unused: Continuation<*>?,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val schedules = owner.state.value.config?.schedules ?: return
        // An out-of-range index is ignored. Otherwise a copy of the list, with only that entry's
        // enabled flag changed, is saved.
        if (index !in schedules.indices) return
        val updated = schedules.toMutableList()
        updated[index] = updated[index].copy(enabled = enabled)
        owner.repository.saveSchedules(updated)
    }
}
