package app.battery

import android.os.Looper
import android.provider.Settings
import com.brabetra.gmh.ui.dozemod.DozeModeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The device_idle_constants that quick doze computes from the maintenance window, and when it writes them. */
@RunWith(RobolectricTestRunner::class)
class DozeModeControllerTest {

    @Test
    fun idleTimeoutsFollowTheWindowWithAFloorOnMaxIdleAndACapOnTheMaintenanceBudget() {
        val short = DozeModeController.buildConfig(10)
        assertEquals(600_000, short.idleTo)
        assertEquals(600_000, short.inactiveTo)
        assertEquals(240 * 60_000, short.maxIdleTo)
        assertEquals(2_000, short.lightIdleMaintenanceMinBudget)

        val long = DozeModeController.buildConfig(100)
        assertEquals(6_000_000, long.lightIdleTo)
        assertEquals(500 * 60_000, long.maxIdleTo)
        assertEquals(500 * 60_000, long.lightMaxIdleTo)
        assertEquals(5_000, long.lightIdleMaintenanceMinBudget)
    }

    @Test
    fun withoutWriteSecureSettingsNothingIsWritten() {
        val activity = Robolectric.buildActivity(DozeModeActivity::class.java).setup().get()
        val write = CoroutineScope(Dispatchers.IO).launch { activity.viewModel.dozeManager.applyBatterySaverState(30, true) }
        while (!write.isCompleted) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertNull(Settings.Global.getString(RuntimeEnvironment.getApplication().contentResolver, "device_idle_constants"))
    }
}
