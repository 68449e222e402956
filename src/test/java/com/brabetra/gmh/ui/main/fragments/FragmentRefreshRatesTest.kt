package com.brabetra.gmh.ui.main.fragments

import android.view.View
import app.battery.HzOverlayController
import app.battery.PlaybackState
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.aodhz.AodHzActivity
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity
import com.brabetra.gmh.ui.hzmntr.HzMntrActivity
import com.brabetra.gmh.ui.kms.KeepModeActivity
import com.brabetra.gmh.ui.main.fragments.TabFixture.nextScreen
import com.brabetra.gmh.ui.main.fragments.TabFixture.tab
import com.brabetra.gmh.ui.perapp.PerAppActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.content.Intent
import android.os.PowerManager
import android.view.Display
import app.battery2.DeviceFlagOverride
import com.brabetra.gmh.application.service.gmhservice.GmhService
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDisplayManager

/** The refresh-rate tab. */
@RunWith(RobolectricTestRunner::class)
class FragmentRefreshRatesTest {

    @After
    fun stop() {
        TabFixture.stopService()
        HzOverlayController.state = PlaybackState.STOPPED
    }

    @Test
    fun screenOffHzSwitchWritesItsSettingAndRowsOpenTheirScreens() {
        TabFixture.startService()
        val activity = TabFixture.open(R.id.tab_refresh_rates)
        val fragment = activity.tab<FragmentRefreshRates>()
        val b = fragment.binding

        b.swAodHz.isChecked = true
        TabFixture.idle()
        assertEquals(true, runBlocking { withTimeout(5000) { fragment.viewModel.sessionRepo.refreshStateFlow.first().flagC } })

        b.civDefaultHzs.performClick()
        assertEquals(BrimeNoActivity::class.java.name, activity.nextScreen())
        b.swPerApp.performClick()
        assertEquals(PerAppActivity::class.java.name, activity.nextScreen())
        b.swPreventStdOnPsm.performClick()
        assertEquals(KeepModeActivity::class.java.name, activity.nextScreen())
        b.swHzMntr.performClick()
        assertEquals(HzMntrActivity::class.java.name, activity.nextScreen())
        b.swAodHz.performClick()
        assertEquals(AodHzActivity::class.java.name, activity.nextScreen())
    }

    @Test
    fun hzMonitorSwitchTurnsTheMonitorOnAndShowsWhereItShows() {
        TabFixture.startService()
        val activity = TabFixture.open(R.id.tab_refresh_rates)
        val sw = activity.tab<FragmentRefreshRates>().binding.swHzMntr
        assertFalse(sw.isChecked)

        sw.isChecked = true
        until { HzOverlayController.state == PlaybackState.PLAYING }
        assertTrue(sw.isChecked)
        assertEquals(activity.getString(R.string.overlay) + " + " + activity.getString(R.string.statusbar), sw.summary.toString())

        sw.isChecked = false
        until { HzOverlayController.state == PlaybackState.STOPPED }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun until(done: () -> Boolean) = TabFixture.until(done)

    @Test
    fun aodRowStaysShutWhileItsFeatureIsOff() {
        TabFixture.startService()
        val activity = TabFixture.open(R.id.tab_refresh_rates)
        activity.tab<FragmentRefreshRates>().binding.swAodHz.performClick()
        assertNull(activity.nextScreen())
    }

    @Test
    fun keepSmoothSwitchDrivesTheEngineInPowerSavingAndShowsTheStoredState() {
        TabFixture.startService()
        org.robolectric.Shadows.shadowOf(app.getSystemService(PowerManager::class.java)).setIsPowerSaveMode(true)
        app.sendBroadcast(Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        val fragment = TabFixture.open(R.id.tab_refresh_rates).tab<FragmentRefreshRates>()
        val settings = fragment.viewModel.defaultProfileRepo
        // In power saving the engine keeps or drops the smooth rate by the keep-smooth flag it collects (applyActiveState).
        val engine = GmhService.instance!!.mirafenManager
        until { engine.activeState != null && !engine.activeState.keepEnabled }

        fragment.binding.swPreventStdOnPsm.isChecked = true
        until { engine.activeState.keepEnabled }
        assertEquals(true, runBlocking { settings.keepRrmFlow.first() })

        val reopened = TabFixture.open(R.id.tab_refresh_rates).tab<FragmentRefreshRates>()
        until { reopened.binding.swPreventStdOnPsm.isChecked }
    }

    @Test
    fun aDeviceWithoutHighRatesGetsTheFailedToLoadViewWithRetryOneWithThemTheModeSummaries() {
        val notLoaded = TabFixture.open(R.id.tab_refresh_rates).tab<FragmentRefreshRates>()
        until { notLoaded.binding.stubFlRrmNotSupported.parent == null }
        assertEquals(notLoaded.getString(R.string.failed_to_load_profiles), notLoaded.notSupportedViewBinding.tvRrmNotSupported.text.toString())
        assertEquals(View.VISIBLE, notLoaded.notSupportedViewBinding.btnReload.visibility)
        assertEquals(View.GONE, notLoaded.binding.brimeNoCard.visibility)

        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, Display.Mode(1, 1080, 2340, 60f), Display.Mode(2, 1080, 2340, 120f))
        val supported = TabFixture.open(R.id.tab_refresh_rates).tab<FragmentRefreshRates>()
        until { supported.adapter?.itemCount == 3 }
        assertNotNull(supported.binding.stubFlRrmNotSupported.parent)
        assertEquals(View.VISIBLE, supported.binding.brimeNoCard.visibility)
    }

    @Test
    fun aDeviceThatCannotSwitchRatesGetsTheNotSupportedViewInsteadOfTheCards() {
        val limited = DeviceFlagOverride.set("isRefreshRateLimited", true)
        try {
            val fragment = TabFixture.open(R.id.tab_refresh_rates).tab<FragmentRefreshRates>()
            assertNull(fragment.binding.stubFlRrmNotSupported.parent)
            assertEquals(View.VISIBLE, fragment.notSupportedViewBinding.root.visibility)
            assertEquals(View.GONE, fragment.binding.brimeNoCard.visibility)
            assertEquals(View.GONE, fragment.binding.modeTabs.visibility)
        } finally {
            DeviceFlagOverride.set("isRefreshRateLimited", limited)
        }
    }
}
