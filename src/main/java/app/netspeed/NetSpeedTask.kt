/*
 * Samples the device-wide receive and transmit byte counters about every 1.5 seconds and converts
 * each difference into upload, download and total speeds through the state's provider. It updates
 * an icon and a three-line notification layout through the state's sink only when the speed for
 * the selected mode changes. SpeedState carries the previous counters, timestamp and last speeds
 * from one pass to the next, so the first deltas are measured against whatever values it holds at
 * entry.
 */
package app.netspeed

import android.net.TrafficStats
import android.widget.RemoteViews
import com.brabetra.gmh.R
import app.speed.NSMode
import app.speed.SpeedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.Locale

/**
 * The net-speed indicator's sampling loop (the first commit's merged NetSpeedTask keeps its receiver
 * and profile-import bodies in app/netspeed/merged/NetSpeedTask.kt, out of the build).
 */
class NetSpeedTask {

    /**
     * Runs until the scope is cancelled; cancellation during delay also ends the loop by throwing.
     */
    suspend fun runSpeedLoop(scope: CoroutineScope, state: SpeedState) {
        while (scope.isActive) {
            val newRxBytes = TrafficStats.getTotalRxBytes()
            val newTxBytes = TrafficStats.getTotalTxBytes()
            val now = System.currentTimeMillis()

            val deltaRx = newRxBytes - state.lastRx
            val deltaTx = newTxBytes - state.lastTx
            val deltaTime = now - state.lastTime

            // When both deltas are 10 bytes or less, the baseline is not advanced, so small
            // traffic adds up across passes: 6 bytes and then 8 more give a delta of 14 over about
            // 3 seconds.
            if (deltaRx > 10 || deltaTx > 10) {
                // A zero or negative interval, for example after the wall clock moves back, skips
                // the sample without moving the baseline.
                if (deltaTime > 0) {
                    val provider = state.provider

                    val currentUp = provider.compute(deltaTime, deltaTx)
                    val currentDown = provider.compute(deltaTime, deltaRx)
                    val currentTotal = provider.compute(deltaTime, deltaRx + deltaTx)


                    val ctx = state.context
                    val icons = state.icons

                    // Only the selected mode's speed decides whether anything is redrawn, compared
                    // by equality with its previous value.
                    val (selected, changed) = when (state.mode) {
                        NSMode.DOWNLOAD -> currentDown to (currentDown != state.lastDown)
                        NSMode.UPLOAD -> currentUp to (currentUp != state.lastUp)
                        NSMode.TOTAL -> currentTotal to (currentTotal != state.lastTotal)
                    }

                    if (changed) {
                        state.lastUp = currentUp
                        state.lastDown = currentDown
                        state.lastTotal = currentTotal
                    } else{
                        state.lastRx = newRxBytes
                        state.lastTx = newTxBytes
                        state.lastTime = now
                        delay(1500)
                        continue
                    }

                    // The icon shows only the selected speed, while the layout lists all three.
                    // Locale.ENGLISH keeps the number formatting the same on every device locale.
                    // If sink is null, nothing is shown, but the baseline below still advances.
                    state.sink?.update(
                        icon = icons.createIcon(selected.speed, selected.unit),
                        remoteViews = RemoteViews(
                            ctx.packageName,
                            R.layout.layout_ns_notif
                        ).apply {                         setTextViewText(
                            R.id.notificationTextDl,
                            String.format(Locale.ENGLISH,
                                ctx.getString(R.string.notif_sp),
                                currentDown.speed, currentDown.unit))
                            setTextViewText(
                                R.id.notificationTextUl,
                                String.format(Locale.ENGLISH,
                                    ctx.getString(R.string.notif_sp),
                                    currentUp.speed, currentUp.unit))
                            setTextViewText(
                                R.id.notificationTextTot,
                                String.format(Locale.ENGLISH,
                                    ctx.getString(R.string.notif_sp),
                                    currentTotal.speed, currentTotal.unit))
                        }
                    )

                    state.lastRx = newRxBytes
                    state.lastTx = newTxBytes
                    state.lastTime = now
               }
            }

            delay(1500)
        }
    }
}
