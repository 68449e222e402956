// Shrunk names SuspendBlockLambda (app/worker/live) gives Continuation: aliases of the real classes, kept so its
// first-commit lines stand as written.
package fe

typealias d_2 = kotlin.coroutines.Continuation<Any?>
