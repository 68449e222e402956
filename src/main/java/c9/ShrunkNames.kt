// Shrunk names SuspendBlockLambda (app/worker) gives ListenableFuture: aliases of the real classes, kept so its
// first-commit lines stand as written.
package c9

typealias a_2 = com.google.common.util.concurrent.ListenableFuture<*>
