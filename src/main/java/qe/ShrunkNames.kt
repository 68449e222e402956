// Shrunk names SuspendBlockLambda (app/worker) gives Ref.ObjectRef: aliases of the real classes, kept so its
// first-commit lines stand as written.
package qe

typealias u_2 = kotlin.jvm.internal.Ref.ObjectRef<Any?>
