package com.brabetra.gmh.ui.qstiles

import android.app.PendingIntent
import android.os.Looper
import android.service.quicksettings.IQSService
import android.service.quicksettings.TileService
import java.lang.reflect.Proxy
import android.provider.Settings
import android.service.quicksettings.Tile
import app.battery.MirafenManager
import app.model.resolution.MinMaxRefreshRates
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity
import com.brabetra.gmh.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The refresh-range tile (the app's pro check is left as the app answers it). */
@RunWith(RobolectricTestRunner::class)
class QSTileMinMaxHzTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun setMode(mode: Int): QSTileMinMaxHz {
        idle()
        Settings.Secure.putInt(app.contentResolver, "refresh_rate_mode", mode)
        idle()
        return Robolectric.buildService(QSTileMinMaxHz::class.java).create().get().apply { onStartListening() }
    }

    /** System UI's part: the tile service hands the screen's PendingIntent to IQSService. */
    private fun QSTileMinMaxHz.clickOpens(): String? {
        var started: PendingIntent? = null
        val systemUi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IQSService::class.java)) { _, method, args ->
            if (method.name == "startActivity") started = args[1] as PendingIntent
            null
        }
        TileService::class.java.getDeclaredField("mService").apply { isAccessible = true }.set(this, systemUi)
        onClick()
        return shadowOf(started!!).savedIntent.component?.className
    }

    @Test
    fun inAdaptiveModeTheTileShowsTheAppliedRangeAndOpensTheRangeScreen() {
        MirafenManager.currentRange = MinMaxRefreshRates(120f, 48f)
        val tile = setMode(1)
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        assertEquals("Refresh rates", tile.qsTile.label)
        assertEquals("48-120 Adaptive", tile.qsTile.subtitle)
        assertEquals(BrimeNoActivity::class.java.name, tile.clickOpens())
    }

    @Test
    fun standardShowsStdAndOpensTheMainScreenWhileHighShowsThePeakRate() {
        val standard = setMode(0)
        assertEquals(Tile.STATE_INACTIVE, standard.qsTile.state)
        assertEquals("Refresh rate", standard.qsTile.label)
        assertEquals("Standard", standard.qsTile.subtitle)
        assertEquals(MainActivity::class.java.name, standard.clickOpens())

        Settings.System.putFloat(app.contentResolver, "peak_refresh_rate", 120f)
        val high = setMode(2)
        assertEquals(Tile.STATE_ACTIVE, high.qsTile.state)
        assertEquals("High: 120", high.qsTile.subtitle)
        assertEquals(BrimeNoActivity::class.java.name, high.clickOpens())
    }
}
