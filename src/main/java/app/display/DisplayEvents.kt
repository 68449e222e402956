package app.display

import kotlinx.coroutines.flow.MutableStateFlow

/** Display-change signal: bumped when the display's mode or refresh rate changes. */
object DisplayEvents {
    @JvmField
    val changes = MutableStateFlow(0)

    /** The same signal, as the tile refresh reads it. */
    @JvmStatic
    val refreshEvents: MutableStateFlow<Int>
        get() = changes
}
