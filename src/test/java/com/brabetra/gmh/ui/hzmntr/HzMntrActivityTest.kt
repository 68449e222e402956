package com.brabetra.gmh.ui.hzmntr

import android.app.NotificationManager
import com.brabetra.gmh.ui.main.fragments.TabFixture
import android.widget.FrameLayout
import android.widget.TextView
import app.battery.HzOverlayController
import app.battery.PlaybackState
import app.prefs.DisplayMode
import com.brabetra.gmh.R
import com.brabetra.gmh.application.service.gmhservice.GmhService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** The monitor's screen turns it on in status-bar mode, and its notification shows the display's rate. */
@RunWith(RobolectricTestRunner::class)
class HzMntrActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var service: ServiceController<GmhService>? = null

    @After
    fun stop() {
        service?.destroy()
        HzOverlayController.state = PlaybackState.STOPPED
    }

    @Test
    fun statusBarModePostsTheNotificationWithTheCurrentRate() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        service = Robolectric.buildService(GmhService::class.java).create().bind().also {
            GmhService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(it.get())
        }
        val activity = Robolectric.buildActivity(HzMntrActivity::class.java).setup().get()
        // Each step waits until the screen shows the stored state, as a user does (a newer state turns the switch bar).
        idle { activity.viewModel.combinedTiles.value.state != null }

        activity.binding.passThruLimitSlider.performClick()
        idle { activity.viewModel.combinedTiles.value.state?.mode == DisplayMode.STATUS }
        activity.binding.cbPostMax.switchBar.setChecked(true)
        idle { HzOverlayController.state == PlaybackState.PLAYING && notification() != null }

        val text = notification()!!.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.tvHz)!!.text.toString()
        assertEquals("60 Hz", text.substringBefore("   ["))
        assertEquals(true, activity.binding.passThruLimitSlider.isChecked)
    }

    private fun notification() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(6)

    private fun idle(steps: Int) = TabFixture.idle(steps)

    private fun idle(until: () -> Boolean) = TabFixture.until(until)
}
