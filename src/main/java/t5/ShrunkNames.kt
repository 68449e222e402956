// Shrunk names SuspendBlockLambda (app/worker) gives ForegroundUpdater: aliases of the real classes, kept so its
// first-commit lines stand as written.
package t5

typealias n_2 = androidx.work.ForegroundUpdater
