// Shrunk names SuspendBlockLambda gives the lifecycle and the block it runs: aliases of the real types,
// kept so its first-commit lines stand as written.
package app.worker

typealias b0_2 = androidx.lifecycle.Lifecycle
typealias k = Function2<*, *, *>
