package com.brabetra.gmh.ui._core.views.widget

import a1.d_2
import androidx.core.util.Pools.SynchronizedPool as e_2
import app.listeners.ListSubmitter
import android.content.Context
import android.util.AttributeSet
import com.brabetra.gmh.R
import util.ArrayUtils
import u8.f_2
import u8.k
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
    private val pickerValues = IntArray(2)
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
        // Runs only when p is 1. Each tab is copied before s(), then re-added through g, keeping
        // the selected position.
        if (p == 1) {
            p = 2
            O = resources.getColorStateList(
                if (ArrayUtils.isLightTheme(this.context)) R.color.sesl_tablayout_subtab_text_color_light
                else R.color.sesl_tablayout_subtab_text_color_dark
            )
            val tabCount = H.size
            if (tabCount > 0) {
                val t = selectedTabPosition
                val tabs = arrayListOf<f_2>()
                for (i in 0 until tabCount) {
                    tabs.add(q().also {tab ->
                        tab.c = H[i].c
                        tab.b = H[i].b
                        tab.g = H[i].g
                        tab.d = H[i].d
                        if (i == t) {
                            tab.a()
                        }
                        tab.i.f()
                    })
                }
                s()

                A0 = d_2(12)
                k.B0 = e_2(16)

                tabs.indices.forEach { i ->
                    g(tabs[i], H.size, i == t)
                    H[i]?.let { it.i.f() }
                }

                tabs.clear()
            }
        }
        showSubText = true
    }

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
