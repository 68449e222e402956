package app.battery

import android.content.Intent
import app.battery.ProtectFixture.global
import app.battery.ProtectFixture.idle
import app.prefs.MiraFenKeys
import com.brabetra.gmh.ui.dozemod.FakeRootShell
import com.brabetra.gmh.ui.main.fragments.TabFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** With protection on, the charger broadcasts start and stop the battery monitor. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeRootShell::class, FakeRootShell.FakeJob::class], instrumentedPackages = ["com.topjohnwu.superuser"])
class PowerConnectionReceiverTest {
    @After
    fun stop() = ProtectFixture.stop()

    private fun power(connected: Boolean) {
        ProtectFixture.battery(level = 85, plugged = connected)
        ProtectFixture.app.sendBroadcast(Intent(if (connected) Intent.ACTION_POWER_CONNECTED else Intent.ACTION_POWER_DISCONNECTED))
        idle(3)
    }

    @Test
    fun withReEnableOnPlugInStartsOneMonitorJobAndUnplugStopsItAndSwitchesProtectionBackOn() {
        ProtectFixture.device(level = 85, plugged = false)
        ProtectFixture.store { it[MiraFenKeys.miraFenReenable] = true; it[MiraFenKeys.miraFenLimited] = 80 }
        TabFixture.startService()
        val manager = ProtectFixture.manager
        // The re-enable option keeps the charger receiver registered; unplugged, the first monitor job has nothing to do.
        idle { manager._registered.get() && manager.monitorJob?.isCompleted == true }

        power(connected = true)
        val job = manager.monitorJob!!
        assertTrue(job.isActive)
        power(connected = true)
        assertSame(job, manager.monitorJob)

        power(connected = false)
        idle { job.isCancelled }
        assertEquals(null, ProtectFixture.stored(MiraFenKeys.miraFenOn))
        // A second after unplugging, protection is switched back on for the next charge.
        idle { ProtectFixture.stored(MiraFenKeys.miraFenOn) == true }
        assertEquals(0, global("protect_battery"))
    }
}
