/*
 * Writes one slider value into the MiraFen repository per launch. The kind given at construction
 * chooses whether the value goes to the threshold, the level or the limit, and any kind other than
 * 0 or 1 goes to the limit.
 */
package app.mirafen

import app.prefs.AppStateController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched from the MiraFen sliders: kind 0 stores the threshold, 1 the level, 2 the limit. */
class ScheduleActionJob (val holder: BatteryTileViewModel, val value: Int, unused: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> first()
            1 -> second()
            else -> third()
        }
    }

    suspend fun first(){
            holder.repository.setThreshold(value)
    }

    suspend fun second(){
            holder.repository.setScheduleValue(value)
    }

    suspend fun third(){
            holder.repository.setTimerValue(value)
    }
}

/**
 * Private aliases that map each slider onto the AppStateController call that stores it: the
 * schedule value goes to updateLevel and the timer value to syncLimit.
 */
private val BatteryTileViewModel.repository: AppStateController get() = miraFenRepo
private suspend fun AppStateController.setThreshold(value: Int) = updateThreshold(value)
private suspend fun AppStateController.setScheduleValue(value: Int) = updateLevel(value)
private suspend fun AppStateController.setTimerValue(value: Int) = syncLimit(value)
