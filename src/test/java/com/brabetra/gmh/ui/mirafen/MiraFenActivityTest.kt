package com.brabetra.gmh.ui.mirafen

import android.widget.TextView
import app.battery.ProtectFixture
import app.battery.ProtectFixture.global
import app.battery.ProtectFixture.idle
import app.prefs.MiraFenKeys
import com.brabetra.gmh.ui.dozemod.FakeRootShell
import com.brabetra.gmh.ui.main.fragments.TabFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J21/J22: the battery-protection screen with the service running, on a rooted device. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeRootShell::class, FakeRootShell.FakeJob::class], instrumentedPackages = ["com.topjohnwu.superuser"])
class MiraFenActivityTest {
    @After
    fun stop() = ProtectFixture.stop()

    private fun start(): MiraFenActivity {
        TabFixture.startService()
        val activity = Robolectric.buildActivity(MiraFenActivity::class.java).setup().get()
        idle(15)
        return activity
    }

    @Test
    fun showsTheStoredLimitsAndStoresTheSwitchAndTheMovedLimitWhileTheLicenceKeepsTheDeviceUntouched() {
        ProtectFixture.device(level = 50, plugged = true)
        ProtectFixture.store { it[MiraFenKeys.miraFenLimited] = 80; it[MiraFenKeys.miraFenMin] = 60 }
        val activity = start()
        val limits = activity.binding.psmBrimeNoContainer
        assertEquals("80%", limits.miraFenMaxCharge.text.toString())
        assertEquals("60%", limits.miraFenMinCharge.text.toString())

        activity.binding.toolbarLayout.switchBar.performClick()
        idle { ProtectFixture.stored(MiraFenKeys.miraFenOn) == true }

        val slider = limits.maxChargeSeekBar
        slider.progress = 90 - 40
        activity.thresholdLazy.value.onStopTrackingTouch(slider)
        idle { ProtectFixture.stored(MiraFenKeys.miraFenLimited) == 90 }
        idle { limits.miraFenMaxCharge.text.toString() == "90%" }
        // Protection runs only with a matching licence, which is refused here: the device's settings stay as they were.
        assertEquals(0, global("protect_battery"))
        assertNull(global("battery_protection_threshold"))
    }

    @Test
    fun batteryInfoShowsHealthFromTheChargeNodesWhenDumpsysHasNone() {
        ProtectFixture.device(level = 50, plugged = false)
        FakeRootShell.outputs[DUMPSYS] = "technology: Li-ion\nbattery FirstUseDate: [20230115]\nLLB MAN: 20221201"
        FakeRootShell.outputs["cat /sys/class/power_supply/battery/charge_full"] = "3800000"
        FakeRootShell.outputs["cat /sys/class/power_supply/battery/charge_full_design"] = "4000000"
        val activity = start()

        activity.binding.lbBrimeNoContainer.performClick()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.startsWith("Technology: Li-ion\n"))
        assertTrue(message, message.contains(": 95 mAh\n"))
    }

    companion object {
        const val DUMPSYS = "dumpsys battery | grep -E 'technology: |mSavedBatteryUsage:|mSavedBatteryAsoc:|battery FirstUseDate:|LLB CAL:|LLB MAN:'"
    }
}
