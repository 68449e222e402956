package app.data

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The follow-up step BatteryMonitorTask runs on the repository's dispatcher after switching battery
 * protection while its notification is on. It captures nothing; [arity] is the lambda's arity (2).
 * Only kind 11 is built; it finishes at once.
 */
class MiraFenUpdateTask(
    @Suppress("unused") private val arity: Int,
    @Suppress("unused") private val continuation: Continuation<*>?,
    private val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        check(kind == 11) { "MiraFenUpdateTask kind $kind is not built" }
        return Unit
    }
}
