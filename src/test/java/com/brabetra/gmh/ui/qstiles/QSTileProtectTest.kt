package com.brabetra.gmh.ui.qstiles

import android.provider.Settings
import android.service.quicksettings.Tile
import app.battery.ProtectFixture
import app.battery.ProtectFixture.idle
import app.mirafen.saveSchedules
import app.prefs.MiraFenKeys
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.dozemod.FakeRootShell
import com.brabetra.gmh.ui.main.fragments.TabFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schedule.ProBatSchedule
import java.util.Calendar
import kotlinx.coroutines.cancel

/** The battery-protection tile, with the service running and its access switched on. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeRootShell::class, FakeRootShell.FakeJob::class], instrumentedPackages = ["com.topjohnwu.superuser"])
class QSTileProtectTest {
    @After
    fun stop() {
        ProtectFixture.stop()
        QSTileProtect.lastIconText = ""
        QSTileProtect.lastProtectEnabled = false
    }

    private fun tile(limit: Int): QSTileProtect {
        ProtectFixture.device(level = 50, plugged = false)
        ProtectFixture.store { it[MiraFenKeys.miraFenLimited] = limit }
        TabFixture.startService()
        val app = ProtectFixture.app
        Settings.Secure.putString(app.contentResolver, "enabled_accessibility_services", "${app.packageName}/${GmhService::class.java.name}")
        return Robolectric.buildService(QSTileProtect::class.java).create().get().apply { onStartListening() }
    }

    @Test
    fun theIconShowsTheLimitAlsoOnATileCreatedAgainAndAClickStoresProtectionOnWhichTheLicenceKeepsInactive() {
        val tile = tile(80)
        idle { QSTileProtect.lastIconText == "80" }
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)

        tile.onClick()
        idle { ProtectFixture.stored(MiraFenKeys.miraFenOn) == true }
        idle(5)
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        assertFalse(QSTileProtect.lastProtectEnabled)
        tile.cancel()

        // A tile created again in the same process is given its icon and state again.
        val again = Robolectric.buildService(QSTileProtect::class.java).create().get().apply { onStartListening() }
        idle { again.qsTile.icon != null }
        assertNotNull(again.qsTile.icon)
        assertEquals(Tile.STATE_INACTIVE, again.qsTile.state)
        again.cancel()
    }

    @Test
    fun aFullLimitShowsFAndAnEnabledScheduleCoveringNowSetsTheLimitShown() {
        val tile = tile(100)
        idle { QSTileProtect.lastIconText == "F" }

        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        fun window(from: Int, to: Int, max: Int, on: Boolean) =
            ProBatSchedule((now + from + 1440) % 1440, (now + to + 1440) % 1440, max, max, false, on, false, max)
        ProtectFixture.offMain { ProtectFixture.repo.saveSchedules(listOf(window(60, 120, 60, true), window(-30, 30, 70, false))) }
        idle(10)
        assertEquals("F", QSTileProtect.lastIconText)

        ProtectFixture.offMain { ProtectFixture.repo.saveSchedules(listOf(window(60, 120, 60, true), window(-30, 30, 70, true))) }
        idle { QSTileProtect.lastIconText == "70" }
        assertFalse(QSTileProtect.lastProtectEnabled)
        tile.cancel()
    }
}
