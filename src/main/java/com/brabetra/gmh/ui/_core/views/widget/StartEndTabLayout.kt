package com.brabetra.gmh.ui._core.views.widget

import app.listeners.ListSubmitter
import android.content.Context
import android.util.AttributeSet
import com.brabetra.gmh.R
import util.ArrayUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout as k
import java.util.Locale

/**
 * Two-tab start/end layout whose sub text shows each picker value through subTextFormatter, or as
 * HH:MM by default.
 */
class StartEndTabLayout(context: Context, attrs: AttributeSet?): k(
    context, attrs,
    R.style.GMHStartEndTimePickerTab
){

    /**
     * Last value per tab, kept so the sub text can be rebuilt when showSubText turns back on.
     */
    @JvmField
    val pickerValues = IntArray(2)
    var subTextFormatter: ListSubmitter? = null
    private var selectedTabCache = 0

    var showSubText:Boolean = true
        set(value) {
            if (field == value) return
            field = value
            if (value){
                val startValue = pickerValues[0]
                val endValue = pickerValues[1]
                // Throws if p returns null, so both tabs must exist before the sub text changes.
                p(0)!!.apply {
                    val formatter = subTextFormatter
                    // The formatter result must be a String or null; any other type throws
                    // ClassCastException.
                    d = if (formatter != null) formatter.invoke(startValue) as String? else formatTime(startValue)
                    d()
                }
                p(1)!!.apply {
                    val formatter = subTextFormatter
                    d = if (formatter != null) formatter.invoke(endValue) as String? else formatTime(endValue)
                    d()
                }
            }else{
                p(0)!!.apply {
                    d = ""
                    d()
                }
                p(1)!!.apply {
                    d = ""
                    d()
                }
            }
        }

    /**
     * Index must be 0 or 1. The value is stored even while the sub text is hidden.
     */
    fun setPickerValue(index: Int, value: Int) {
        pickerValues[index] = value
        if (!showSubText) return
        p(index)!!.apply {
            val formatter = subTextFormatter
            d = if (formatter != null) formatter.invoke(value) as String? else formatTime(value)
            d()
        }
    }

    init {
        // Sub-tab text colours; the sub text itself is drawn as a second line of each tab.
        tabTextColors = resources.getColorStateList(
            if (ArrayUtils.isLightTheme(this.context)) R.color.sesl_tablayout_subtab_text_color_light
            else R.color.sesl_tablayout_subtab_text_color_dark, this.context.theme
        )
        showSubText = true
    }

    /** The tab at [index], or null. */
    fun p(index: Int): TabLayout.Tab? = getTabAt(index)

    companion object{

        /**
         * Converts minutes to HH:MM without wrapping hours: 545 gives "09:05", 1500 gives "25:00".
         */
        fun formatTime(time: Int): String = String.format(
            Locale.getDefault(), "%02d:%02d",
            time / 60, time % 60
        )
    }

}

/** A tab's sub text, kept in its tag until [d] shows it. */
private var TabLayout.Tab.d: String?
    get() = tag as? String
    set(value) {
        tag = value
    }

/** Shows the sub text as a second line under the tab's title; an empty sub text leaves the title alone. */
private fun TabLayout.Tab.d() {
    val title = text?.toString()?.substringBefore('\n') ?: ""
    val sub = d
    text = if (sub.isNullOrEmpty()) title else "$title\n$sub"
}
