package app.events

import kotlinx.coroutines.flow.MutableStateFlow

/** App-wide change signals; combining one of them makes a state rebuild when it is bumped. */
object AppEvents {
    val profileChanges = MutableStateFlow(0)
    val tileChanges = MutableStateFlow(0)
}
