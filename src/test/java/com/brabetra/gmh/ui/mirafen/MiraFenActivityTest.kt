package com.brabetra.gmh.ui.mirafen

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.battery.ProtectFixture
import app.battery.ProtectFixture.global
import app.battery.ProtectFixture.idle
import app.prefs.MiraFenKeys
import com.brabetra.gmh.ui.dozemod.FakeRootShell
import com.brabetra.gmh.ui.main.fragments.TabFixture
import org.junit.After
import dev.oneuiproject.oneui.widget.SwitchItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The battery-protection screen with the service running, on a rooted device. */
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
    fun batteryInfoLabelsHealthCyclesAndFirstUseFromIndentedLinesWithHealthFromTheChargeNodesWhenDumpsysHasNone() {
        ProtectFixture.device(level = 50, plugged = false)
        FakeRootShell.outputs[DUMPSYS] = "  technology: Li-ion\n  mSavedBatteryUsage: [12345]\nbattery FirstUseDate: [20230115]\nLLB MAN: 20221201"
        FakeRootShell.outputs["cat /sys/class/power_supply/battery/charge_full"] = "3800000"
        FakeRootShell.outputs["cat /sys/class/power_supply/battery/charge_full_design"] = "4000000"
        val activity = start()

        activity.binding.lbBrimeNoContainer.performClick()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.startsWith("Technology: Li-ion\n"))
        assertTrue(message, message.contains("\nHealth: 95%\n"))
        assertTrue(message, message.contains("\nCharge cycles: 123\n"))
        assertTrue(message, message.contains("\nFirst use: " + MiraFenActivity.formatDate(20230115, activity)))
    }

    @Test
    fun optionRowsStoreTheirOwnKeys() {
        ProtectFixture.device(level = 50, plugged = true)
        val activity = start()
        activity.binding.rsHzLowbat.isChecked = !activity.binding.rsHzLowbat.isChecked
        idle { ProtectFixture.stored(MiraFenKeys.miraFenReenable) == activity.binding.rsHzLowbat.isChecked }
        assertNull(ProtectFixture.stored(MiraFenKeys.miraFenNotif))
        activity.binding.rsHzNpm.isChecked = !activity.binding.rsHzNpm.isChecked
        idle { ProtectFixture.stored(MiraFenKeys.miraFenNotif) == activity.binding.rsHzNpm.isChecked }
    }

    @Test
    fun scheduleRowSwitchTurnsItsScheduleOffAndThePickerDeletesOne() {
        ProtectFixture.device(level = 50, plugged = true)
        ProtectFixture.store { it[MiraFenKeys.miraFenCheds] = setOf("60||120||85||80||1||0||80||0", "600||720||90||80||1||0||80||0") }
        val activity = start()
        idle { activity.binding.schedulesContainer.childCount == 3 }
        val first = activity.binding.schedulesContainer.getChildAt(0) as SwitchItemView
        first.isChecked = false
        idle { ProtectFixture.stored(MiraFenKeys.miraFenCheds) == setOf("60||120||85||80||0||0||80||0", "600||720||90||80||1||0||80||0") }

        idle { !(activity.binding.schedulesContainer.getChildAt(0) as SwitchItemView).isChecked }
        activity.binding.schedulesContainer.getChildAt(1).performClick()
        idle(5)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle { ProtectFixture.stored(MiraFenKeys.miraFenCheds) == setOf("60||120||85||80||0||0||80||0") }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    companion object {
        const val DUMPSYS = "dumpsys battery | grep -E 'technology: |mSavedBatteryUsage:|mSavedBatteryAsoc:|battery FirstUseDate:|LLB CAL:|LLB MAN:'"
    }
}
