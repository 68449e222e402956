/*
 * Runs one of two coroutine bodies for an AboutActivity, chosen by switchIndex. Body 0 gives an
 * AboutTaskHandler to AboutActivity.setupInstallSuggestions. Body 1 passes the view model's
 * stateFlow and a DispatchCoroutine to FlowKt.f. invoke builds a fresh instance through create and
 * starts it with invokeSuspend. Each body is a two-state machine: at label 0 it does its work and
 * records label 1 before a call that may suspend, and a later resume at label 1 only ends the
 * body.
 */
package actions

import com.brabetra.gmh.ui.about.AboutActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import he.SuspendLambda
import app.tasks.CoroutineUtils
import nh.FlowKt
import kotlinx.coroutines.CoroutineScope

class AboutLoadAction(
    val activity: AboutActivity,  
    completion: Continuation<Any?>?,
    val switchIndex: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point of the state machine: 0 before the first step and 1 after the call that may
     * suspend; any other value makes invokeSuspend throw.
     */
    var label: Int = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return when (switchIndex) {
            // Both branches behave the same; the instance from create runs with its own label, so
            // this one is never advanced.
            0 -> (create(p2, p1) as AboutLoadAction).invokeSuspend(Unit)
            else -> (create(p2, p1) as AboutLoadAction).invokeSuspend(Unit)
        }
    }

    /**
     * The scope argument is dropped; the copy keeps activity and switchIndex, so it runs the same
     * body from label 0.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return when (switchIndex) {
            0 -> AboutLoadAction(activity, completion as Continuation<Any?>, 0)
            else -> AboutLoadAction(activity, completion as Continuation<Any?>, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        return when (switchIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val action = AboutTaskHandler(activity, 1)
                        // Set before the call so that, if it suspends, the resume enters the label
                        // 1 branch instead of repeating the setup.
                        label = 1
                        val setupInstallSuggestions = AboutActivity.setupInstallSuggestions(activity, action, this)
                        // COROUTINE_SUSPENDED is passed up unchanged so the caller knows this body
                        // finishes later through a resume.
                        if (setupInstallSuggestions === coroutine_suspended) {
                            return coroutine_suspended
                        }
                        Unit
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val companion = AboutActivity.classFlag
                        val source = activity.viewModel.stateFlow
                        val collector = DispatchCoroutine(activity, 0)
                        label = 1
                        val f = FlowKt.f(source, collector, this)
                        if (f == coroutine_suspended) {
                            return coroutine_suspended
                        }
                        Unit
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
