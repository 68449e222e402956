// Shrunk names SuspendBlockLambda (app/worker) gives Room types: aliases of the real classes, kept so its
// first-commit lines stand as written.
package e4

typealias x_2 = androidx.room.RoomDatabase
typealias r0_2 = androidx.room.InvalidationTracker
