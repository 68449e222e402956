package com.brabetra.gmh.ui.resoqs

import android.view.View
import app.prefs.QuickSettingsShortcutAction
import app.qstile.QsTileViewModel
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.resosw.ResolutionFixture.app
import com.brabetra.gmh.ui.resosw.ResolutionFixture.readPrefs
import com.brabetra.gmh.ui.resosw.ResolutionFixture.waitFor
import dev.oneuiproject.oneui.widget.CardItemView
import org.junit.Assert.assertEquals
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

    private fun findCard(view: View): CardItemView? = when (view) {
        is CardItemView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findCard(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
