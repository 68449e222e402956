package app.battery

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.provider.Settings
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs.AppStateController
import app.startup.AppComponent2
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.dozemod.FakeRootShell
import com.brabetra.gmh.ui.main.fragments.TabFixture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Battery protection's device and stores: a rooted device with the full-capacity node, the battery broadcast, the stored settings. */
@OptIn(ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
internal object ProtectFixture {
    const val FULL_CAPACITY = "cat /sys/class/power_supply/battery/batt_full_capacity"

    val app get() = RuntimeEnvironment.getApplication() as GmhApp
    val repo get() = (app.generatedComponent() as AppComponent2).appStateControllerProvider.get() as AppStateController
    val manager: BatteryProtectManager get() = GmhService.instance!!.batteryProtectManager

    /** Root with the charge-limit node, protect_battery present (as on a Samsung device) and the battery at [level]. */
    fun device(level: Int, plugged: Boolean) {
        FakeRootShell.reset()
        FakeRootShell.outputs[FULL_CAPACITY] = "100"
        Settings.Global.putInt(app.contentResolver, "protect_battery", 0)
        battery(level, plugged)
    }

    fun battery(level: Int, plugged: Boolean) {
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, if (plugged) BatteryManager.BATTERY_PLUGGED_AC else 0)
                .putExtra("temperature", 315)
        )
    }

    /** Writes off the main thread while the main looper idles (a blocking write on it deadlocks). */
    fun store(block: (MutablePreferences) -> Unit) = offMain { repo.dataStore.edit { block(it) } }

    fun <T> offMain(block: suspend () -> T): T {
        val done = GlobalScope.async(Dispatchers.IO) { block() }
        idle { done.isCompleted }
        return done.getCompleted()
    }

    fun <T> stored(key: androidx.datastore.preferences.core.Preferences.Key<T>): T? = offMain { repo.dataStore.data.first()[key] }

    fun global(key: String): Int? = Settings.Global.getString(app.contentResolver, key)?.toIntOrNull()

    fun stop() {
        TabFixture.stopService()
        GmhService.instance = null
        BatteryProtectManager.mode = ProtectMode.CHARGING
        FakeRootShell.reset()
    }

    fun idle(steps: Int) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    fun idle(until: () -> Boolean) {
        repeat(300) { if (until()) return; idle(1) }
        assertTrue(until())
    }
}
