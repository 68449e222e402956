package com.brabetra.gmh.ui

import android.app.Activity
import android.graphics.Rect
import android.widget.TextView
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.autosync.AutoSyncActivity
import com.brabetra.gmh.ui.dozemod.DozeModeActivity
import com.brabetra.gmh.ui.main.fragments.TabFixture
import com.brabetra.gmh.ui.mirafen.MiraFenActivity
import com.brabetra.gmh.ui.psmso.AutoPsmActivity
import com.brabetra.gmh.ui.sensorsoff.AutOSensorsOffActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * On a phone-sized screen, the five feature screens show their main on/off switch in the switch bar, labelled with
 * its state as SESL's bar is ("On" / "Off"), and a tap on the bar switches the feature.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ScreenSwitchBarsTest {
    @After
    fun stop() = TabFixture.stopService()

    @Test
    fun eachScreenShowsItsMainSwitchLabelledWithItsStateAndATapSwitchesIt() {
        TabFixture.startService()
        for (type in listOf(MiraFenActivity::class.java, DozeModeActivity::class.java, AutoPsmActivity::class.java,
                AutoSyncActivity::class.java, AutOSensorsOffActivity::class.java)) {
            val activity: Activity = TabFixture.start(type)
            val bar = TabFixture.switchBar(activity)
            val label = bar.getChildAt(0) as TextView
            fun state(on: Boolean) = activity.getString(if (on) R.string.sesl_switchbar_on_text else R.string.sesl_switchbar_off_text)
            assertTrue(type.simpleName, bar.isShown && bar.isEnabled && bar.getGlobalVisibleRect(Rect()))
            val was = bar.isChecked
            assertEquals(type.simpleName, state(was), label.text.toString())

            bar.performClick()
            TabFixture.until { bar.isChecked != was }
            assertEquals(type.simpleName, state(!was), label.text.toString())
        }
    }
}
