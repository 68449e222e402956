package com.brabetra.gmh.ui.qstiles

import android.app.PendingIntent
import com.brabetra.gmh.ui.main.fragments.TabFixture
import android.service.quicksettings.IQSService
import android.service.quicksettings.TileService
import java.lang.reflect.Proxy
import android.service.quicksettings.Tile
import app.battery.HzOverlayController
import app.battery.PlaybackState
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.hzmntr.HzMntrActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** The Hz-monitor tile follows the monitor's state, and a click turns the monitor on or off. */
@RunWith(RobolectricTestRunner::class)
class QSTileHzMntrTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var service: ServiceController<GmhService>? = null

    @After
    fun stop() {
        service?.destroy()
        GmhService.instance = null
        HzOverlayController.state = PlaybackState.STOPPED
    }

    @Test
    fun clicksTurnTheMonitorOnAndOffAndTheTileFollows() {
        startService()
        val tile = Robolectric.buildService(QSTileHzMntr::class.java).create().get()
        tile.onStartListening()
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)

        tile.onClick()
        idle { HzOverlayController.state == PlaybackState.PLAYING }
        tile.onStartListening()
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)

        tile.onClick()
        idle { HzOverlayController.state == PlaybackState.STOPPED }
        tile.onStartListening()
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
    }

    @Test
    fun aPausedMonitorCountsAsOnAndAnUnavailableTileIgnoresClicks() {
        val tile = Robolectric.buildService(QSTileHzMntr::class.java).create().get()
        HzOverlayController.state = PlaybackState.PAUSED
        tile.onStartListening()
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)

        HzOverlayController.state = PlaybackState.DISABLED
        tile.onStartListening()
        assertEquals(Tile.STATE_UNAVAILABLE, tile.qsTile.state)
        tile.onClick()
        idle(5)
        assertEquals(PlaybackState.DISABLED, HzOverlayController.state)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun withTheServiceOffAClickOpensTheMonitorScreen() {
        val tile = Robolectric.buildService(QSTileHzMntr::class.java).create().get()
        // System UI's part: the tile service hands the screen's PendingIntent to IQSService.
        var started: PendingIntent? = null
        val systemUi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IQSService::class.java)) { _, method, args ->
            if (method.name == "startActivity") started = args[1] as PendingIntent
            null
        }
        TileService::class.java.getDeclaredField("mService").apply { isAccessible = true }.set(tile, systemUi)
        tile.onStartListening()
        tile.onClick()
        assertEquals(HzMntrActivity::class.java.name, shadowOf(started!!).savedIntent.component?.className)
        assertEquals(PlaybackState.STOPPED, HzOverlayController.state)
    }

    private fun startService() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        service = Robolectric.buildService(GmhService::class.java).create().bind().also {
            GmhService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(it.get())
        }
    }

    private fun idle(steps: Int) = TabFixture.idle(steps)

    private fun idle(until: () -> Boolean) = TabFixture.until(until)
}
