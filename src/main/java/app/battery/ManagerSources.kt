package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The system sources RefreshRateManager's loops watch: display changes and the battery broadcast. */
class ManagerSources(private val host: RefreshRateManager) {

    /** Emits the id of each display that is added, changed or removed. */
    val displayFlow: Flow<Int> = callbackFlow {
        val dm = host.context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val listener = object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) { trySend(displayId) }
            override fun onDisplayRemoved(displayId: Int) { trySend(displayId) }
            override fun onDisplayChanged(displayId: Int) { trySend(displayId) }
        }
        dm.registerDisplayListener(listener, Handler(Looper.getMainLooper()))
        awaitClose { dm.unregisterDisplayListener(listener) }
    }

    private val batteryIntents: Flow<Intent> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { trySend(intent) }
        }
        // ACTION_BATTERY_CHANGED is sticky, so the current state arrives at once.
        host.context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let { trySend(it) }
        awaitClose { host.context.unregisterReceiver(receiver) }
    }

    /** Battery level in percent. */
    val batteryLevel: Flow<Int> = batteryIntents.map {
        val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        if (level < 0 || scale <= 0) 0 else level * 100 / scale
    }.distinctUntilChanged()

    /** True while plugged in or reported as charging or full. */
    val charging: Flow<Boolean> = batteryIntents.map {
        val status = it.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL ||
            it.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
    }.distinctUntilChanged()
}
