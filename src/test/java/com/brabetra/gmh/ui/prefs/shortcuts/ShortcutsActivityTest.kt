package com.brabetra.gmh.ui.prefs.shortcuts

import android.content.pm.ShortcutManager
import com.brabetra.gmh.ui.main.fragments.TabFixture
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.prefs.ShortcutsRepo
import app.qstile.reorder.ReorderCallback
import com.brabetra.gmh.R
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.ui._core.views.widget.GmhBottomNavigationView
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.MutablePreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import android.widget.TextView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowShortcutManager
import org.robolectric.util.ReflectionHelpers

/** The shortcuts screen lists the predefined shortcuts; the checked ones, in list order, become dynamic shortcuts. */
@RunWith(RobolectricTestRunner::class)
class ShortcutsActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as GmhApp
    private val shortcutManager get() = app.getSystemService(ShortcutManager::class.java)!!

    @After
    fun restore() {
        ShadowShortcutManager.reset()
        edit { it.remove(ShortcutsRepo.SELECTED_KEY); it.remove(ShortcutsRepo.ORDER_KEY); it.remove(ShortcutsRepo.BADGE_KEY) }
    }

    /** Writes the shortcuts preferences off the main thread while the main looper idles. */
    private fun edit(change: (MutablePreferences) -> Unit) {
        var done = false
        GmhApp.backgroundScope.launch { app.sensorSettings.prefsStore.edit(change); done = true }
        idle { done }
    }

    private fun idle(until: () -> Boolean) = TabFixture.until(until)

    /** Starts the screen with nothing selected yet and waits until it lists the unchecked shortcuts. */
    private fun start(): ShortcutsActivity {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        edit { it[ShortcutsRepo.SELECTED_KEY] = emptySet() }
        val activity = Robolectric.buildActivity(ShortcutsActivity::class.java).setup().get()
        idle { activity.adapter.itemCount >= 17 && activity.adapter.currentList.none { it.enabledFlag } && row(activity, 2) != null }
        return activity
    }

    private fun list(activity: ShortcutsActivity) = activity.binding.recyclerView as RecyclerView

    private fun row(activity: ShortcutsActivity, position: Int) = list(activity).findViewHolderForAdapterPosition(position)

    private fun enabledIds(activity: ShortcutsActivity) = activity.adapter.currentList.filter { it.enabledFlag }.map { it.shortcut.id }

    private fun toggle(activity: ShortcutsActivity, vararg positions: Int, expected: List<String>) {
        positions.forEach { row(activity, it)!!.itemView.performClick() }
        idle { enabledIds(activity) == expected }
    }

    /** Taps the bottom bar's apply item. */
    private fun apply(activity: ShortcutsActivity) {
        (activity.binding.secondaryView as GmhBottomNavigationView).findViewById<android.view.View>(R.id.menu_shortcuts_apply)!!.performClick()
    }

    /** The dynamic shortcuts as a launcher orders them (by rank). */
    private fun published(expected: List<String>) {
        idle { shortcutManager.dynamicShortcuts.sortedBy { it.rank }.map { it.id } == expected }
    }

    @Test
    fun enabledShortcutsArePublishedInListOrder() {
        val activity = start()
        assertEquals(listOf("master_switch_on", "master_switch_off", "rrm_adaptive"), activity.adapter.currentList.take(3).map { it.shortcut.id })
        toggle(activity, 2, 0, expected = listOf("master_switch_on", "rrm_adaptive"))
        apply(activity)
        published(listOf("master_switch_on", "rrm_adaptive"))
    }

    @Test
    fun draggingARowChangesThePublishedOrder() {
        val activity = start()
        toggle(activity, 0, 2, expected = listOf("master_switch_on", "rrm_adaptive"))
        val rv = list(activity)
        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>()
            .first { ReflectionHelpers.getField<Any>(it, "mCallback") is ReorderCallback }
        val callback = ReflectionHelpers.getField<ReorderCallback>(helper, "mCallback")
        assertTrue(callback.onMove(rv, row(activity, 0)!!, row(activity, 2)!!))
        idle { enabledIds(activity) == listOf("rrm_adaptive", "master_switch_on") }
        apply(activity)
        published(listOf("rrm_adaptive", "master_switch_on"))
    }

    @Test
    fun atTheSystemMaximumOnlyCheckedRowsStaySelectable() {
        shadowOf(shortcutManager).setMaxShortcutCountPerActivity(2)
        val activity = start()
        toggle(activity, 0, 1, expected = listOf("master_switch_on", "master_switch_off"))
        idle { !row(activity, 2)!!.itemView.isEnabled }
        assertTrue(row(activity, 0)!!.itemView.isEnabled && row(activity, 1)!!.itemView.isEnabled)
        toggle(activity, 1, expected = listOf("master_switch_on"))
        idle { row(activity, 2)!!.itemView.isEnabled }
    }

    @Test
    fun tappingTheSwipeTipStopsItForGood() {
        edit { it[ShortcutsRepo.BADGE_KEY] = true }
        val activity = start()
        idle { activity.layoutHelper?.isActive() == true }
        val tip = shadowOf(app).latestPopupWindow!!.contentView as TextView
        assertEquals(activity.getString(R.string.shortcuts_swipe_tip), tip.text.toString())
        tip.performClick()
        idle { runBlocking { app.sensorSettings.prefsStore.data.first()[ShortcutsRepo.BADGE_KEY] } == false }
        assertFalse(activity.layoutHelper!!.isActive())
    }
}
