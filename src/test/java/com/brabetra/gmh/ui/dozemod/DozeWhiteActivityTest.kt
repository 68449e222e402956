package com.brabetra.gmh.ui.dozemod

import android.os.Looper
import app.backup.ChangeType
import com.brabetra.gmh.R
import dev.oneuiproject.oneui.widget.SwitchItemView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Doze whitelist: the screen lists the system whitelist from dumpsys, and a row's switch sends the command for its app. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeRootShell::class, FakeRootShell.FakeJob::class], instrumentedPackages = ["com.topjohnwu.superuser"])
class DozeWhiteActivityTest {
    @Before
    fun reset() = FakeRootShell.reset()

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    @Test
    fun listsTheWhitelistAndAddingAnAppSendsTheCommandForIt() {
        FakeRootShell.outputs["dumpsys deviceidle"] = """
            |  Whitelist system apps:
            |    com.android.shell
            |  Removed from whitelist system apps:
            |    com.example.removed
            |
        """.trimMargin()
        val activity = Robolectric.buildActivity(DozeWhiteActivity::class.java).setup().get()
        settle()
        val rows = activity.dozeWhitesAdapter.currentList
        assertEquals(listOf("com.android.shell" to ChangeType.ADDED, "com.example.removed" to ChangeType.REMOVED),
            rows.map { it.packageName to it.change })

        val removed = rows.indexOfFirst { it.packageName == "com.example.removed" }
        (activity.binding.recyclerView.findViewHolderForAdapterPosition(removed)!!.itemView as SwitchItemView).performClick()
        settle()

        assertEquals("dumpsys deviceidle sys-whitelist +com.example.removed", FakeRootShell.commands.last())
        // No reply from the shell here: the screen's own failure path runs.
        assertEquals(activity.getString(R.string.update_whitelist_failed), ShadowToast.getTextOfLatestToast())
    }
}
