package com.brabetra.gmh.ui.mirafen

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SeslSeekBar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import databinding.ProBatContentBinding
import com.brabetra.gmh.R
import dev.oneuiproject.oneui.widget.CardItemView
import dev.oneuiproject.oneui.widget.RoundedLinearLayout
import dev.oneuiproject.oneui.widget.SwitchItemView

/**
 * Binding of inc_mirafen_thresh (charge limits of battery protection). The screen's code reads the
 * same views under several names; the second group of fields are those names.
 */
class ChargeLimitBinding(
    @JvmField val root: RoundedLinearLayout,
    @JvmField val maxChargeCard: CardItemView,
    @JvmField val miraFenMaxCharge: TextView,
    @JvmField val maxChargeSeekBar: SeslSeekBar,
    @JvmField val maxChargeLowLabel: TextView,
    @JvmField val maxChargeHighLabel: TextView,
    @JvmField val applyAfterMaxCheckBox: AppCompatCheckBox,
    @JvmField val minChargeCard: CardItemView,
    @JvmField val miraFenMinCharge: TextView,
    @JvmField val minChargeSeekBar: SeslSeekBar,
    @JvmField val minChargeLowLabel: TextView,
    @JvmField val minChargeHighLabel: TextView,
    @JvmField val passThruSwitch: SwitchItemView,
    @JvmField val passThruContainer: LinearLayout,
    @JvmField val passThruLimitValue: TextView,
    @JvmField val passThruSeekBar: SeslSeekBar,
    @JvmField val passThruLowLabel: TextView,
    @JvmField val passThruHighLabel: TextView,
) : ProBatContentBinding(maxChargeSeekBar, minChargeSeekBar, passThruSeekBar, miraFenMaxCharge, passThruLimitValue), ViewBinding {

    @JvmField val miraFenInfoCard: CardItemView = maxChargeCard
    @JvmField val thresholdSeekBar: SeslSeekBar = maxChargeSeekBar
    @JvmField val miraFenMaxSlider: SeslSeekBar = maxChargeSeekBar
    @JvmField val scheduleSeekBar: SeslSeekBar = minChargeSeekBar
    @JvmField val miraFenMinSlider: SeslSeekBar = minChargeSeekBar
    @JvmField val timerSeekBar: SeslSeekBar = passThruSeekBar
    @JvmField val passThruLimitSlider: SeslSeekBar = passThruSeekBar
    @JvmField val enableSwitch: SwitchItemView = passThruSwitch
    @JvmField val oneuiSettingsProcessControl: AppCompatCheckBox = applyAfterMaxCheckBox
    @JvmField val cbPostMax: AppCompatCheckBox = applyAfterMaxCheckBox
    @JvmField val maxChargeMinLabel: TextView = maxChargeLowLabel
    @JvmField val maxChargeMaxLabel: TextView = maxChargeHighLabel
    @JvmField val minChargeMinLabel: TextView = minChargeLowLabel
    @JvmField val minChargeMaxLabel: TextView = minChargeHighLabel
    @JvmField val passThruMinLabel: TextView = passThruLowLabel
    @JvmField val passThruMaxLabel: TextView = passThruHighLabel

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): ChargeLimitBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ChargeLimitBinding(
                view as RoundedLinearLayout,
                find(R.id.civ_max_charge),
                find(R.id.tv_pro_bat_max_charge),
                find(R.id.rs_pro_bat_max),
                find(R.id.tv_max_charge_min_lbl),
                find(R.id.tv_max_charge_max_lbl),
                find(R.id.cbPostMax),
                find(R.id.civ_min_charge),
                find(R.id.tv_pro_bat_min_charge),
                find(R.id.rs_pro_bat_min),
                find(R.id.tv_min_charge_min_lbl),
                find(R.id.tv_min_charge_max_lbl),
                find(R.id.sw_passthrough),
                find(R.id.passThruContainer),
                find(R.id.tvPassThruLimit),
                find(R.id.rs_passthrough_limit),
                find(R.id.tv_pass_thru_min_lbl),
                find(R.id.tv_pass_thru_max_lbl),
            )
        }
    }
}
