package com.brabetra.gmh.ui.main.fragments

import app.battery2.DeviceFlagOverride
import app.dialog.DialogContentFragment
import app.prefs.MiraFenKeys
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.animod.AniModActivity
import com.brabetra.gmh.ui.main.fragments.TabFixture.nextScreen
import com.brabetra.gmh.ui.main.fragments.TabFixture.tab
import com.brabetra.gmh.ui.mirafen.MiraFenActivity
import com.brabetra.gmh.ui.netspeed.NetSpeedActivity
import com.brabetra.gmh.ui.resosw.ResolutionFixture
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The extras tab. */
@RunWith(RobolectricTestRunner::class)
class FragmentExtraTest {

    @After
    fun stop() = TabFixture.stopService()

    private fun FragmentExtra.protectionStored(): Boolean? =
        runBlocking { viewModel.miraFenRepo.dataStore.data.first()[MiraFenKeys.miraFenOn] }

    @Test
    fun protectBatterySwitchWritesItsSettingAndRowsOpenTheirScreens() {
        TabFixture.startService()
        ResolutionFixture.storeProfiles(1080 to 2340, 720 to 1560)
        val activity = TabFixture.open(R.id.tab_extra)
        val fragment = activity.tab<FragmentExtra>()
        val b = fragment.binding

        b.swProBat.isChecked = false
        TabFixture.idle()
        assertEquals(false, fragment.protectionStored())
        b.swProBat.isChecked = true
        TabFixture.idle()
        assertEquals(true, fragment.protectionStored())

        b.swNetSpeed.performClick()
        assertEquals(NetSpeedActivity::class.java.name, activity.nextScreen())
        b.swAnimod.performClick()
        assertEquals(AniModActivity::class.java.name, activity.nextScreen())
        b.swProBat.performClick()
        assertEquals(MiraFenActivity::class.java.name, activity.nextScreen())
        b.itemResoSwitcher.performClick()
        assertEquals(ResolutionSwitcherActivity::class.java.name, activity.nextScreen())
    }

    @Test
    fun theRowsShowTheirSummariesAndTheForceResizableSwitchTheStoredState() {
        TabFixture.startService()
        ResolutionFixture.storeProfiles(1080 to 2340, 720 to 1560)
        // The force-resizable row shows on the devices DeviceFlags.isSupported names (Samsung).
        val samsung = DeviceFlagOverride.set("isSupported", true)
        try {
            val fragment = TabFixture.open(R.id.tab_extra).tab<FragmentExtra>()
            val b = fragment.binding
            TabFixture.until { b.itemResoSwitcher.summary?.isNotEmpty() == true }
            assertEquals(fragment.getString(R.string.combined) + "  \u2022  " + fragment.getString(R.string.byt_ps), b.swNetSpeed.summary.toString())
            assertEquals(fragment.getString(R.string.charge_limit_percent, "85"), b.swProBat.summary.toString())
            assertEquals(fragment.getString(R.string.animator_duration_scale) + ": 100%", b.swAnimod.summary.toString())
            assertFalse(b.swResizeableActivities.isChecked)

            b.swResizeableActivities.isChecked = true
            TabFixture.idle()
            val reopened = TabFixture.open(R.id.tab_extra).tab<FragmentExtra>()
            TabFixture.until { reopened.binding.swResizeableActivities.isChecked }
        } finally {
            DeviceFlagOverride.set("isSupported", samsung)
        }
    }

    @Test
    fun withoutTheAccessibilityServiceTheSwitchIsRefusedAndTheAccessDialogShows() {
        val activity = TabFixture.open(R.id.tab_extra)
        val fragment = activity.tab<FragmentExtra>()

        fragment.binding.swProBat.isChecked = false
        TabFixture.idle()
        fragment.binding.swProBat.isChecked = true
        TabFixture.idle()

        assertFalse(fragment.binding.swProBat.isChecked)
        assertEquals(false, fragment.protectionStored())
        assertTrue(activity.supportFragmentManager.fragments.any { it is DialogContentFragment })
    }
}
