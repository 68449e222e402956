// Shrunk names SuspendBlockLambda (app/worker) gives the function types: aliases of the real classes, kept so its
// first-commit lines stand as written.
package pe

typealias c_2 = Function2<*, *, *>
typealias b_2 = Function1<Boolean, Unit>
