// Shrunk names SuspendBlockLambda (app/worker) gives kotlinx.coroutines types: aliases of the real classes, kept so its
// first-commit lines stand as written.
package kh

typealias z_2 = kotlinx.coroutines.CoroutineScope
typealias w_2 = kotlinx.coroutines.CoroutineDispatcher
typealias m_2 = kotlinx.coroutines.CancellableContinuation<Any?>
