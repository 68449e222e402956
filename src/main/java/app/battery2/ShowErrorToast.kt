// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.battery2

import app.display.AppComponentHolder2
import app.state.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Two-argument suspend block carrying a context, an error and caseIndex; create copies all three,
 * so the same caseIndex picks the branch in invoke, create and invokeSuspend.
 */
class ShowErrorToast(
    private val context: ContextHolder,
    private val error: Throwable,
    continuation: Continuation<Any?>?,
    private val caseIndex: Int
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = when (caseIndex) {
        // Each call builds a fresh instance bound to p2 and runs its body at once, on the calling
        // thread, with a successful Unit result.
        0 -> (create(p1, p2) as ShowErrorToast).invokeSuspend(Result.success(Unit))
        else -> (create(p1, p2) as ShowErrorToast).invokeSuspend(Result.success(Unit))
    }

    public override fun create(
        any: Any?,
        continuation: Continuation<*>,
    ): Continuation<Unit> = when(caseIndex) {
        0 -> ShowErrorToast(context, error, continuation as Continuation<Any?>, 0)
        else -> ShowErrorToast(context, error, continuation as Continuation<Any?>, 1)
    }
    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        return when (caseIndex) {
            0 -> {
                // Rethrows any failure the block was resumed with, so the message is only shown on
                // success.
                p0.getOrThrow()
                // A null localizedMessage falls back to the exception's string form.
                AppComponentHolder2.makeText(context.context, error.localizedMessage ?: error.toString(), 0).show()
                // The body has no suspension point, so it always completes with Unit.
                Unit
            }
            else -> {
                p0.getOrThrow()
                AppComponentHolder2.makeText(context.context, error.localizedMessage ?: error.toString(), 0).show()
                Unit
            }
        }
    }
}
