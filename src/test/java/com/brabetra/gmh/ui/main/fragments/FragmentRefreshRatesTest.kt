package com.brabetra.gmh.ui.main.fragments

import android.view.View
import app.battery2.DeviceFlags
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
import sun.misc.Unsafe

/** J06: the refresh-rate tab. */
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

    private fun until(done: () -> Boolean) {
        repeat(300) { if (done()) return; TabFixture.idle(1) }
        assertTrue(done())
    }

    @Test
    fun aodRowStaysShutWhileItsFeatureIsOff() {
        TabFixture.startService()
        val activity = TabFixture.open(R.id.tab_refresh_rates)
        activity.tab<FragmentRefreshRates>().binding.swAodHz.performClick()
        assertNull(activity.nextScreen())
    }

    @Test
    fun aDeviceThatCannotSwitchRatesGetsTheNotSupportedViewInsteadOfTheCards() {
        val supported = TabFixture.open(R.id.tab_refresh_rates).tab<FragmentRefreshRates>().binding
        assertNotNull(supported.stubFlRrmNotSupported.parent)
        assertEquals(View.VISIBLE, supported.brimeNoCard.visibility)

        setLimited(true)
        try {
            val fragment = TabFixture.open(R.id.tab_refresh_rates).tab<FragmentRefreshRates>()
            assertNull(fragment.binding.stubFlRrmNotSupported.parent)
            assertEquals(View.VISIBLE, fragment.notSupportedViewBinding.root.visibility)
            assertEquals(View.GONE, fragment.binding.brimeNoCard.visibility)
            assertEquals(View.GONE, fragment.binding.modeTabs.visibility)
        } finally {
            setLimited(false)
        }
    }

    /** The flag is read from the display once; a device with a rate under 60 Hz is stood in for here. */
    private fun setLimited(limited: Boolean) {
        val field = DeviceFlags::class.java.getField("isRefreshRateLimited")
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        unsafe.putBoolean(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), limited)
    }
}
