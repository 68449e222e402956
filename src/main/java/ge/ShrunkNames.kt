// Shrunk names SuspendBlockLambda (app/worker/live) gives the suspension marker: aliases of the real classes, kept so its
// first-commit lines stand as written.
package ge

object a_2 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
