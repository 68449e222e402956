package com.brabetra.gmh.ui.dozemod

import android.os.Looper
import android.view.View
import app.doze2.DozeItem
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Doze history: the screen lists the entries of the dumpsys idling history, or its empty view. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeRootShell::class, FakeRootShell.FakeJob::class], instrumentedPackages = ["com.topjohnwu.superuser"])
class DozeHistoryActivityTest {
    @Before
    fun reset() = FakeRootShell.reset()

    private fun start(): DozeHistoryActivity {
        val activity = Robolectric.buildActivity(DozeHistoryActivity::class.java).setup().get()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun listsTheParsedIdlingHistoryAndShowsTheEmptyViewWithoutOne() {
        FakeRootShell.outputs[HISTORY_COMMAND] = """
            |  Idling history:
            |    light-idle: -10m (screen-off)
            |    deep-idle: -5m
            |
        """.trimMargin()
        val listed = start()
        val rows = listed.dozeHistoryAdapter.currentList.filterIsInstance<DozeItem>()
        assertEquals(listOf("deep-idle", "light-idle"), rows.map { it.mode })
        assertEquals("screen-off", rows[1].reason)
        assertEquals(View.VISIBLE, listed.findViewById<View>(com.brabetra.gmh.R.id.recycler_view)!!.visibility)
        assertEquals(listOf(HISTORY_COMMAND), FakeRootShell.commands)

        FakeRootShell.outputs.clear()
        val empty = start()
        assertEquals(0, empty.dozeHistoryAdapter.itemCount)
        assertEquals(View.VISIBLE, empty.findViewById<View>(com.brabetra.gmh.R.id.nsvNoItem)!!.visibility)
        assertEquals(View.GONE, empty.findViewById<View>(com.brabetra.gmh.R.id.recycler_view)!!.visibility)
    }

    companion object {
        const val HISTORY_COMMAND = "dumpsys deviceidle | grep -A 200 'Idling history:'"
    }
}
