// Shrunk names SuspendBlockLambda (app/worker) gives kotlinx.coroutines.flow types: aliases of the real classes, kept so its
// first-commit lines stand as written.
package nh

typealias h_2 = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias g_2 = kotlinx.coroutines.flow.Flow<Any?>
typealias q0_2 = kotlinx.coroutines.flow.SharingCommand
typealias s0_2 = kotlinx.coroutines.flow.SharingStarted
typealias z0_2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>
