package com.brabetra.gmh.ui.prefs.lang

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.RecyclerView
import com.brabetra.gmh.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The language screen lists the languages and a tap sets the application locales. */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    @After
    fun reset() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    private fun idle(until: () -> Boolean) {
        repeat(200) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(until())
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.app_name)!! }

    @Test
    fun listsTheLanguagesAndATapSetsTheAppLocale() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val list = activity.binding.recyclerView as RecyclerView
        idle { activity.recyclerAdapter.itemCount > 2 }
        // Lays the window out at the display size, as the StartApp launcher does, so the rows exist.
        val decor = activity.window.decorView
        val dm = activity.resources.displayMetrics
        decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        val names = rows(list).map { it.text.toString() }
        assertEquals(activity.getString(R.string.system_default), names[0])
        assertTrue(names.contains("Deutsch"))
        // The language in use (the system default here) carries the selection icon.
        assertTrue(rows(list)[0].compoundDrawablesRelative[2] != null)

        rows(list).first { it.text == "Deutsch" }.let { (it.parent as View).performClick() }
        idle { AppCompatDelegate.getApplicationLocales().toLanguageTags() == "de" }
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }
}
