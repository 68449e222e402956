// Shrunk names SuspendBlockLambda (app/worker) gives WorkSpec: aliases of the real classes, kept so its
// first-commit lines stand as written.
package s5

typealias n_2 = androidx.work.impl.model.WorkSpec
