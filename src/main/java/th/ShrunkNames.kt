// Shrunk names SuspendBlockLambda (app/worker) gives Mutex: aliases of the real classes, kept so its
// first-commit lines stand as written.
package th

typealias d_2 = kotlinx.coroutines.sync.Mutex
typealias a_2 = kotlinx.coroutines.sync.Mutex
