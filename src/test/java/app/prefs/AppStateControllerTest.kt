package app.prefs

import app.battery.ProtectFixture
import app.prefs.MiraFenKeys
import com.brabetra.gmh.ui.dozemod.FakeRootShell
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bounds of the stored charge limits as the screen, tile and monitor read them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeRootShell::class, FakeRootShell.FakeJob::class], instrumentedPackages = ["com.topjohnwu.superuser"])
class AppStateControllerTest {
    @After
    fun stop() = FakeRootShell.reset()

    private fun prefs() = ProtectFixture.offMain { ProtectFixture.repo.stateFlow.first() }

    @Test
    fun theLimitIsRaisedToTheLowestAllowedAndTheLowerLevelsNeverExceedIt() {
        ProtectFixture.device(level = 50, plugged = false)
        ProtectFixture.store { it[MiraFenKeys.miraFenLimited] = 30; it[MiraFenKeys.passThruLimited] = 95; it[MiraFenKeys.miraFenMin] = 90 }
        val low = prefs()
        assertEquals(40, low.priority)
        assertEquals(listOf(40, 40, 40), listOf(low.maximum, low.postMax, low.minimum))

        ProtectFixture.store { it[MiraFenKeys.miraFenLimited] = 80 }
        ProtectFixture.offMain { ProtectFixture.repo.syncLimit(95); ProtectFixture.repo.updateLevel(55) }
        val set = prefs()
        assertEquals(listOf(80, 80, 55), listOf(set.maximum, set.postMax, set.minimum))
    }

    @Test
    fun withoutAChargeLimitNodeTheLowestLimitIsTheDefaultOf85() {
        ProtectFixture.battery(level = 50, plugged = false)
        FakeRootShell.reset()
        val unset = prefs()
        assertEquals(listOf(85, 85, 85, 85), listOf(unset.priority, unset.maximum, unset.postMax, unset.minimum))
    }
}
