/*
 * Toggles one battery tile setting as a restartable suspend block, chosen by caseId and given the
 * value in enabled. invoke builds a fresh copy through create and runs invokeSuspend. Each
 * suspending call gets this object as its continuation, so a resume re-enters invokeSuspend and
 * label selects the step to continue from. The repository and the current UI state come from
 * BatteryTileViewModel. Case 0 may chain a second task, cases 1 and 2 make a single call, and any
 * other case writes to the data store only when the application reports isPro.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.mirafen

import app.data.MiraFenUpdateTask
import app.prefs.PreferenceWriter as MiraFenPrefsTask
import app.tasks.CoroutineUtils
import com.brabetra.gmh.application.GmhApp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

/**
 * caseId must stay the same across resumes, because every entry to invokeSuspend branches on it
 * again before looking at label.
 */
class BatteryMonitorTask(
    val caseId: Int,
    val holder: BatteryTileViewModel,
    continuation: Continuation<*>?,
    val enabled: Boolean
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // Resume point of the coroutine.
    var label = 0

    /**
     * Returns a new instance with the same case, holder and flag and with label 0, so each start
     * runs from the first step; the scope argument is not used.
     */
    override fun create(`$this$task`: Any?, `$completion`: Continuation<*>): Continuation<Unit> {

        return BatteryMonitorTask(caseId, holder, `$completion`, enabled)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Starts the fresh copy with a successful Unit result; if the first call suspends, the
        // caller receives COROUTINE_SUSPENDED instead of Unit.
        return (create(p1, p2) as BatteryMonitorTask).invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // Read again on every entry, including resumes, so both steps of case 0 use the same
        // repository only while holder keeps it.
        val repo = holder.miraFenRepo

        when (caseId) {
            0 -> {
                when (label) {
                    0 -> {
                        // Rethrows a failure passed in at start, so nothing is written on a failed
                        // result.
                        `$result`.getOrThrow()
                        // Moving label before the call means that if setEnabled suspends, the
                        // resume lands in branch 1 and then carries on to the state check below.
                        label = 1
                        val outcome = suspend { repo.setEnabled(enabled) }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Resumed after setEnabled: a failure is rethrown, otherwise control falls
                    // through to the state check.
                    1 -> `$result`.getOrThrow()
                    // Resumed after the follow-up task, which must not be started a second time.
                    2 -> {
                        `$result`.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // Runs the follow-up task on the repository's context only while the current state has the flag set.
                val state = holder.uiState.value.state
                // A null state skips the task just as a false flag does; with the flag true, label
                // becomes 2 before the task starts on repo.dispatcher.
                if (state != null && state.notification) {
                    label = 2
                    val outcome = suspend { CoroutineUtils.runWith(repo.dispatcher, MiraFenUpdateTask(2, null, 11)) }
                        .startCoroutineUninterceptedOrReturn(this)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }

            1,2  -> {
                when (label) {
                    0 -> {
                        `$result`.getOrThrow()
                        label = 1
                        // caseId 1 writes the monitoring setting and caseId 2 the notification
                        // setting, both from the same enabled value, with no follow-up step.
                        val outcome = if (caseId == 1){
                            suspend { repo.setMonitoring(enabled) }.startCoroutineUninterceptedOrReturn(this)
                        } else {
                            suspend { repo.setNotifications(enabled) }.startCoroutineUninterceptedOrReturn(this)
                        }
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }


            else -> {
                when (label) {
                    0 -> {
                        `$result`.getOrThrow()
                        // label moves to 1 even when the pro check fails, and that path then
                        // returns Unit without writing anything.
                        label = 1
                        // Only the pro version runs the task.
                        if ((repo.context as GmhApp).isPro()) {
                            // Case 3 passes 27 to the preference writer; any other case reaching
                            // here passes 28, so caseId 4 and caseId -1 both use 28.
                            val task = MiraFenPrefsTask(enabled, null, if (caseId == 3) 27 else 28)
                            // The writer is cast to the transform that DataStore edit applies to a
                            // mutable copy of the preferences before it stores them.
                            val outcome = suspend { repo.dataStore.edit(task as suspend (MutablePreferences) -> Unit) }
                                .startCoroutineUninterceptedOrReturn(this)
                            if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

}
