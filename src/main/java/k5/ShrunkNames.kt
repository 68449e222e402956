// Shrunk names SuspendBlockLambda (app/worker) gives WorkManager types: aliases of the real classes, kept so its
// first-commit lines stand as written.
package k5

typealias y_2 = androidx.work.ListenableWorker
typealias p_2 = androidx.work.ForegroundInfo
