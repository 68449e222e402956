package com.brabetra.gmh.ui.hzmntr

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.brabetra.gmh.R
import com.brabetra.gmh.ui._core.views.widget.GmhRadioButton
import dev.oneuiproject.oneui.layout.ToolbarLayout
import dev.oneuiproject.oneui.widget.SwitchItemView

/** Views of the Hz monitor screen, built in code: main switch bar, three mode buttons, a note and the QS tile row. */
class HzMntrBinding(context: Context) : ViewBinding {
    @JvmField val cbPostMax = ToolbarLayout(context)
    @JvmField val miraFenMaxSlider = RadioGroup(context)
    @JvmField val maxRateButton = GmhRadioButton(context).apply { id = View.generateViewId() }
    @JvmField val passThruLimitSlider = GmhRadioButton(context).apply { id = View.generateViewId() }
    @JvmField val minChargeCard = GmhRadioButton(context).apply { id = View.generateViewId() }
    @JvmField val minChargeMinLabel = TextView(context).apply { visibility = View.GONE }
    @JvmField val tileSwitch = SwitchItemView(context)

    init {
        cbPostMax.switchBar.visibility = View.VISIBLE
        maxRateButton.setText(R.string.overlay)
        passThruLimitSlider.setText(R.string.statusbar)
        minChargeCard.text = context.getString(R.string.overlay) + " + " + context.getString(R.string.statusbar)
        miraFenMaxSlider.orientation = RadioGroup.VERTICAL
        miraFenMaxSlider.addView(maxRateButton)
        miraFenMaxSlider.addView(passThruLimitSlider)
        miraFenMaxSlider.addView(minChargeCard)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(miraFenMaxSlider)
            addView(minChargeMinLabel)
            addView(tileSwitch)
        }
        cbPostMax.addView(content)
    }

    override fun getRoot(): ToolbarLayout = cbPostMax
}
