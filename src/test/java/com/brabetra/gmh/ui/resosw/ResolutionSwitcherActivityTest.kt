package com.brabetra.gmh.ui.resosw

import android.provider.Settings
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.resosw.ResolutionFixture.app
import com.brabetra.gmh.ui.resosw.ResolutionFixture.forced
import com.brabetra.gmh.ui.resosw.ResolutionFixture.grantAccess
import com.brabetra.gmh.ui.resosw.ResolutionFixture.samsungWindowManager
import com.brabetra.gmh.ui.resosw.ResolutionFixture.startDisplayObserver
import com.brabetra.gmh.ui.resosw.ResolutionFixture.storeProfiles
import com.brabetra.gmh.ui.resosw.ResolutionFixture.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resolution switcher on a 1080x2400 (xxhdpi) display: it lists the stored profiles' resolutions and applies one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
class ResolutionSwitcherActivityTest {

    /** The app stays a non-Samsung device for the tests that follow. */
    @After
    fun notSamsung() = samsungWindowManager(false)

    private fun startSwitcher(): ResolutionSwitcherActivity {
        storeProfiles(1440 to 3200, 1080 to 2400, 720 to 1600)
        startDisplayObserver()
        val activity = Robolectric.buildActivity(ResolutionSwitcherActivity::class.java).setup().get()
        assertTrue(waitFor { activity.findViewById<RadioGroup>(R.id.rg_reso)!!.childCount == 3 })
        return activity
    }

    private fun buttons(activity: ResolutionSwitcherActivity) =
        activity.findViewById<RadioGroup>(R.id.rg_reso)!!.children.map { it as RadioButton }.toList()

    @Test
    fun listsTheStoredResolutionsWithTheCurrentOneChecked() {
        val buttons = buttons(startSwitcher())

        assertEquals(listOf("QHD+\n3200x1440", "FHD+\n2400x1080", "HD+\n1600x720"), buttons.map { it.text.toString() })
        assertEquals(listOf(false, true, false), buttons.map { it.isChecked })
    }

    @Test
    fun applyingAResolutionForcesItsSizeAndScaledDensity() {
        samsungWindowManager(true)
        grantAccess()
        val activity = startSwitcher()
        val apply = activity.findViewById<Button>(R.id.btn_apply_reso)!!

        buttons(activity)[2].performClick()
        assertTrue(apply.isEnabled)
        apply.performClick()

        assertTrue(waitFor { forced() != null })
        // 720 wide at the current 480 dpi scaled by 720/1080.
        assertEquals(listOf(720, 1600, 320), forced())
        assertEquals("720,1600", Settings.Global.getString(app.contentResolver, "display_size_forced"))
    }

    @Test
    fun pickingTheCurrentResolutionLeavesApplyDisabled() {
        val activity = startSwitcher()

        buttons(activity)[1].performClick()

        assertEquals(false, activity.findViewById<Button>(R.id.btn_apply_reso)!!.isEnabled)
    }
}
