package app.features

import app.battery.FoldStateMonitor
import kotlinx.coroutines.flow.StateFlow

/**
 * Device states that switch display features; [enabledState] is true while a dual-display
 * foldable is folded, so the cover display (id 1) and its refresh rates apply.
 */
class FeatureFlagsHolder private constructor() {

    val enabledState: StateFlow<Boolean>
        get() = FoldStateMonitor.foldedStateFlow

    companion object {
        @JvmStatic
        val instance = FeatureFlagsHolder()
    }
}
