package app.flow

import app.rates.IndexedFlow
import kotlin.coroutines.Continuation
import he.SuspendLambda
import app.tasks.CoroutineUtils
import nh.FlowKt
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * kind 0 reads the profiles flow through IndexedFlow index 1; every other kind uses index 2.
 */
class IconPrefetchAction(
    val owner: DevProfilesHolder,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<Unit>?, Any?> {

    var label: Int = 0

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        val coroutine_suspended =
            COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                val flow =
                    IndexedFlow(
                        owner.devProfsRepo.profilesFlow,
                        when (kind) {
                            0 -> 1
                            else -> 2
                        }
                    )
                // The label is set before the call, so a resumption enters state 1.
                label = 1
                val outcome =
                    FlowKt.k(flow, this)
                // On suspension the marker goes back to the caller; the result arrives later
                // through invokeSuspend with label 1.
                if (outcome === coroutine_suspended) {
                    return coroutine_suspended
                }
                return outcome
            }

            1 -> {
                CoroutineUtils.throwOnFailure(result)
                // After the failure check, the resumed value becomes the lambda's result.
                return result
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(
        completion: Continuation<*>,
        value: Any?
    ): Continuation<Unit> {
        // Any non-zero kind becomes 1, which selects the same IndexedFlow index 2 as the original
        // kind.
        return when (kind) {
            0 -> IconPrefetchAction(owner, completion as Continuation<Any?>?, 0)
            else -> IconPrefetchAction(owner, completion as Continuation<Any?>?, 1)
        }
    }

    override fun invoke(
        p1: CoroutineScope?,
        p2: Continuation<Unit>?
    ): Any? {

        return (create((p2 as Continuation<*>?), p1) as IconPrefetchAction).invokeSuspend(Unit)
    }

}
