package app.background

import app.battery.FoldStateMonitor
import kotlinx.coroutines.flow.StateFlow

/** The profile scanner under the name powerSaveScanLoop() is declared on. */
typealias PowerSaveScanLoop = app.scan.ProfilesScanner

/** The fold state as the scan loops read it: FoldStateMonitor.instance.isFolded. */
internal val FoldStateMonitor.Companion.instance: FoldStateMonitor.Companion
    get() = this

internal val FoldStateMonitor.Companion.isFolded: StateFlow<Boolean>
    get() = foldedStateFlow
