// Shrunk names SuspendBlockLambda (app/worker/live) gives the function types: aliases of the real classes, kept so its
// first-commit lines stand as written.
package pe

typealias b_2 = Function1<Boolean, Unit>
