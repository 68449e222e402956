package app.battery

import kotlinx.coroutines.flow.StateFlow

/** State shared by the refresh-rate helpers. */
object SharedState {
    /** True while folded: per-app profiles then come from the cover-screen table. */
    @JvmStatic
    val fileMode: StateFlow<Boolean>
        get() = FoldStateMonitor.foldedStateFlow
}
