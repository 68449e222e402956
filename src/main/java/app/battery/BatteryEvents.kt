package app.battery

import kotlinx.coroutines.flow.MutableStateFlow

/** Power-state signal: bumped when power saving or charging changes. */
object BatteryEvents {
    @JvmField
    val flow = MutableStateFlow(0)
}
