package com.brabetra.gmh.ui.qstiles

import android.app.NotificationManager
import app.battery.ProtectFixture
import android.os.Looper
import android.provider.Settings
import android.service.quicksettings.Tile
import app.prefs.PrefsEdit
import app.prefs.ServiceKeys
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.application.service.netspeed.NetSpeedService
import kotlinx.coroutines.flow.first
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** The net-speed tile: a click on the inactive tile starts the indicator, a click on the active one stops it. */
@RunWith(RobolectricTestRunner::class)
class QSTileNetSpeedTest {
    private val app get() = RuntimeEnvironment.getApplication() as GmhApp
    private var netSpeed: ServiceController<NetSpeedService>? = null

    @After
    fun reset() {
        GmhService.instance?.startNetSpeed()
        GmhService.instance = null
        if (NetSpeedService.isRunning) netSpeed?.destroy()
    }

    @Test
    fun tileStartsAndStopsTheNetSpeedService() {
        Robolectric.buildService(GmhService::class.java).create()
        val tile = Robolectric.buildService(QSTileNetSpeed::class.java).create().get()
        tile.qsTile.state = Tile.STATE_INACTIVE

        tile.onClick()
        waitFor { tile.qsTile.state == Tile.STATE_ACTIVE }
        assertTrue(netSpeedServiceStarted())
        assertFalse(GmhService.netSpeedStopped.value)
        assertEquals(true, storedIndicator())
        netSpeed = Robolectric.buildService(NetSpeedService::class.java).create().startCommand(0, 1)

        tile.onClick()
        waitFor { tile.qsTile.state == Tile.STATE_INACTIVE }
        assertEquals(false, storedIndicator())
        assertTrue(netSpeedServiceStarted())
        netSpeed!!.startCommand(0, 2)
        assertTrue(shadowOf(netSpeed!!.get()).isStoppedBySelf)
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7))
    }

    @Test
    fun blockedNotificationsOpenTheChannelSettingsInsteadOfStarting() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val tile = Robolectric.buildService(QSTileNetSpeed::class.java).create().get()
        tile.qsTile.state = Tile.STATE_INACTIVE

        tile.onClick()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, opened.action)
        assertEquals("NSI", opened.getStringExtra(Settings.EXTRA_CHANNEL_ID))
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
    }

    @Test
    fun listeningTileMirrorsTheStoredIndicatorState() {
        onStore { PrefsEdit.edit(app.settingsRepo.dataStore) { it[ServiceKeys.kisKey] = true } }
        val tile = Robolectric.buildService(QSTileNetSpeed::class.java).create().get()
        tile.qsTile.state = Tile.STATE_INACTIVE

        tile.onStartListening()
        waitFor { tile.qsTile.state == Tile.STATE_ACTIVE }

        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
    }

    private fun storedIndicator(): Boolean? = onStore {
        @Suppress("UNCHECKED_CAST")
        (app.settingsRepo.dataStore.scope as Flow<Preferences>).first()[ServiceKeys.kisKey]
    }

    private fun netSpeedServiceStarted(): Boolean {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return false
            if (intent.component?.className == NetSpeedService::class.java.name) return true
        }
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Runs [block] off the main thread while the main looper keeps going (the app's stores need it). */
    private fun <T> onStore(block: suspend () -> T): T = ProtectFixture.offMain(block)
}
