package com.brabetra.gmh.ui.dozemod

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import app.backup.ChangeType
import com.brabetra.gmh.R
import dev.oneuiproject.oneui.widget.SwitchItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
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

    private val dump = """
        |  Whitelist system apps:
        |    com.android.phone
        |    com.android.shell
        |  Removed from whitelist system apps:
        |    com.example.removed
        |
    """.trimMargin()

    private fun start(): DozeWhiteActivity {
        FakeRootShell.outputs["dumpsys deviceidle"] = dump
        return Robolectric.buildActivity(DozeWhiteActivity::class.java).setup().get().also { settle() }
    }

    private fun <T : View> View.find(type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(this) && test(type.cast(this))) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type, test)?.let { return it }
        return null
    }

    private fun DozeWhiteActivity.rows() = dozeWhitesAdapter.currentList.map { it.packageName }

    private fun DozeWhiteActivity.search(query: String) {
        shadowOf(this).clickMenuItem(R.id.menu_doze_white_search)
        binding.toolbarLayout.find(SearchView::class.java)!!.setQuery(query, false)
        settle()
    }

    @Test
    fun theSearchItemNarrowsTheListToTheQuery() {
        val activity = start()
        activity.search("shell")
        assertEquals(listOf("com.android.shell"), activity.rows())
    }

    @Test
    fun everyWordOfTheQueryMustMatchAndLeavingSearchShowsAllRowsAgain() {
        val activity = start()
        activity.search("android phone")
        assertEquals(listOf("com.android.phone"), activity.rows())

        activity.binding.toolbarLayout.endSearchMode()
        settle()
        assertEquals(listOf("com.android.phone", "com.android.shell", "com.example.removed"), activity.rows())
        assertFalse(activity.viewModel.searchMode.value)
    }

    private fun DozeWhiteActivity.openResetDialog(): AlertDialog {
        val reset = getString(R.string.reset)
        binding.toolbarLayout.find(Button::class.java) { it.text == reset }!!.performClick()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun resetDialogPutsTheRemovedSystemAppsBackAndReadsTheListAgain() {
        FakeRootShell.outputs["dumpsys deviceidle sys-whitelist +com.example.removed"] = "Added: com.example.removed"
        val activity = start()
        // What the system lists once the entry is back.
        FakeRootShell.outputs["dumpsys deviceidle"] = dump.replace("  Removed from whitelist system apps:\n", "")
        activity.openResetDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        assertEquals(listOf("dumpsys deviceidle sys-whitelist +com.example.removed", "dumpsys deviceidle"), FakeRootShell.commands.drop(1))
        assertEquals(ChangeType.ADDED, activity.dozeWhitesAdapter.currentList.single { it.packageName == "com.example.removed" }.change)
        // Nothing is removed any more: the reset suggestion leaves the app bar.
        assertEquals(null, activity.binding.toolbarLayout.find(Button::class.java) { it.text == activity.getString(R.string.reset) })
    }

    @Test
    fun withoutShizukuTheScreenSaysItsBinderIsLost() {
        val activity = start()
        val message = activity.getString(R.string.shizuku_binder_lost)
        assertEquals(message, activity.window.decorView.find(TextView::class.java) { it.text.toString() == message }?.text?.toString())
    }

    @Test
    fun cancellingTheResetDialogSendsNoCommand() {
        val activity = start()
        activity.openResetDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertEquals(listOf("dumpsys deviceidle"), FakeRootShell.commands.toList())
    }
}
