package com.brabetra.gmh.ui.resoqs

import android.view.View
import app.prefs.QuickSettingsShortcutAction
import app.qstile.QsTileViewModel
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.resosw.ResolutionFixture.app
import com.brabetra.gmh.ui.resosw.ResolutionFixture.editPrefs
import com.brabetra.gmh.ui.resosw.ResolutionFixture.storeProfiles
import app.qstile.DisabledResosRepo
import dev.oneuiproject.oneui.widget.SwitchItemView
import androidx.core.view.children
import com.brabetra.gmh.ui.resosw.ResolutionFixture.readPrefs
import com.brabetra.gmh.ui.resosw.ResolutionFixture.waitFor
import dev.oneuiproject.oneui.widget.CardItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tile's settings screen: it stores the click behaviour and offers the add-tile item. */
@RunWith(RobolectricTestRunner::class)
class ResolutionQsActivityTest {

    private fun storedAction() = QsTileViewModel.shortcutAction(readPrefs())

    @Test
    fun pickingAClickBehaviourStoresItAndTheAddTileItemIsOffered() {
        val activity = Robolectric.buildActivity(ResolutionQsActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.rb_sw_imm)!!.performClick()
        assertTrue(waitFor { storedAction() == QuickSettingsShortcutAction.SWITCH_IMMEDIATE })
        activity.findViewById<View>(R.id.rb_show_choices)!!.performClick()
        assertTrue(waitFor { storedAction() == QuickSettingsShortcutAction.SHOW_CHOICES })

        assertEquals(app.getString(R.string.qs_short), findCard(activity.window.decorView)?.title?.toString())
    }

    @Test
    fun reopenedScreenShowsTheStoredChoiceAndOneRowPerResolution() {
        storeProfiles(1440 to 3200, 1080 to 2400)
        editPrefs { it[QsTileViewModel.SHORTCUT_ACTION] = QuickSettingsShortcutAction.SWITCH_IMMEDIATE.name }
        val activity = Robolectric.buildActivity(ResolutionQsActivity::class.java).setup().get()
        val rows = { activity.binding.tilesContainer.children.map { it as SwitchItemView }.toList() }

        // Switching immediately: its radio is checked and the rows (only used by "show choices") are off.
        assertTrue(waitFor { activity.binding.rbSwImm.isChecked && rows().size == 2 && rows().none { it.isEnabled } })
        assertFalse(activity.binding.rbShowChoices.isChecked)

        // Show choices: the rows come on; turning one off leaves its resolution out of the tile.
        activity.binding.rbShowChoices.performClick()
        assertTrue(waitFor { activity.binding.rbShowChoices.isChecked && rows().all { it.isEnabled } })
        rows()[1].isChecked = false
        assertTrue(waitFor { readPrefs()[DisabledResosRepo.DISABLED_RESOS]?.size == 1 })
    }

    private fun findCard(view: View): CardItemView? = when (view) {
        is CardItemView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findCard(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
