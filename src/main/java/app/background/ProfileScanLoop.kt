/*
 * Runs the profile scanner on the IO dispatcher when the source for the current fold state is
 * marked scanned, then waits a second and finishes the scan.
 */
package app.background

import app.battery.FoldStateMonitor
import app.common.FlowUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import ui.widget.ComponentSettings

suspend fun ComponentSettings.profileScanLoop() {
        val prefEnabled = FoldStateMonitor.instance.isFolded.value
        val (isScanned, isScannedFold) = holder.secondary
            .first().let { (FlowUtil.isScanned(it.profileSource) to FlowUtil.isScanned(it.profileSourceF)) }

        // A folded device checks the fold-screen source, and an unfolded one checks the main
        // source.
        if ((prefEnabled && isScannedFold) || (!prefEnabled && isScanned)
        ) {
            val scanner = profilesScanner
            withContext(Dispatchers.IO) {
                scanner.powerSaveScanLoop()
            }
        }

        delay(1000)
        finishScan()

        return
}
