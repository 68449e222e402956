// Shrunk names SuspendBlockLambda (app/worker/live) gives kotlinx.coroutines types: aliases of the real classes, kept so its
// first-commit lines stand as written.
package kh

typealias z_2 = kotlinx.coroutines.CoroutineScope
