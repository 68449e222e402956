package app.doze

import kotlinx.coroutines.flow.MutableStateFlow

/** System-state signal (power saving, doze, screen state): bumped on each change. */
object SystemState {
    @JvmField
    val updates = MutableStateFlow(0)
}
