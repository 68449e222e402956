package oh

import java.util.concurrent.CancellationException

/** Thrown by a collector to stop collecting early; [owner] is that collector. */
class AbortFlowException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable = this
}
