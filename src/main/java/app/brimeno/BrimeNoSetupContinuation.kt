/*
 * Wires the BrimeNo screen: two collectors push debounced primary and secondary UI state into the
 * activity, and setupControls builds the quick-settings tile item, attaches slider listeners and
 * may show one hint popup. setupControls works in timed stages: the tile item at once, listeners
 * after 400 ms, hints after a further 500 ms.
 */
package app.brimeno

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Process
import android.view.View
import com.brabetra.gmh.R
import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity
import app.battery2.DeviceFlags
import app.listeners.live.SliderValueListener
import app.ui.hierarchy.HintPopup
import app.ui.hierarchy.TooltipPosition
import dev.oneuiproject.oneui.widget.CardItemView
import dev.oneuiproject.oneui.widget.SwitchItemView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal suspend fun BrimeNoActivity.collectPrimaryUi() {
    // Same 40 ms debounce and cancel-on-newer collection as the secondary state below.
    viewModel.primaryUiState.debounce(40L).collectLatest { updatePrimaryUi(it) }
}

internal suspend fun BrimeNoActivity.collectSecondaryUi() {
    viewModel.secondaryUiState.debounce(40L).collectLatest { updateSecondaryUi(it) }
}

internal suspend fun BrimeNoActivity.setupControls() {
    val seekBarListener = seekBarChangeListener
    val limitTyping = binding.sbiLimitTyping
    limitTyping.setOnClickListener { onLimitTypingClick(limitTyping) }
    if (DeviceFlags.isTiramisuPlus) {
        val cardItem = binding.stubViewCardItem.inflate() as CardItemView
        cardItem.summary = getString(R.string.qs_tile_inf)
        cardItem.setOnClickListener { openQsTileSettings() }
        container = cardItem
    } else {
        val switchItem = binding.stubViewSwitchItem.inflate() as SwitchItemView
        // The switch stays enabled only when this process holds WRITE_SECURE_SETTINGS; otherwise
        // it is shown disabled.
        switchItem.isEnabled = checkPermission(
            "android.permission.WRITE_SECURE_SETTINGS",
            Process.myPid(),
            Process.myUid()
        ) == PackageManager.PERMISSION_GRANTED
        switchItem.summary = getString(R.string.qs_tile_inf)
        switchItem.setOnCheckedChangedListener { _, isChecked ->
            onQsTileSwitchChanged(switchItem, isChecked)
        }
        // container keeps whichever of the two items was inflated.
        container = switchItem
    }

    delay(400L)

    // One listener instance is shared by all three range sliders.
    val sliderListener = SliderValueListener(3, this)

    (bindingNorm.rsHzNpm as GmhRangeSlider).setOnRangeChangeListener(sliderListener)
    (bindingNorm.rsHzPsm as GmhRangeSlider).setOnRangeChangeListener(sliderListener)
    (bindingNorm.rsHzLowbat as GmhRangeSlider).setOnRangeChangeListener(sliderListener)
    // Both seek bars share the listener read at the start.
    binding.sbBrightness.setOnSeekBarChangeListener(seekBarListener)
    binding.sbAdaptiveDelay.setOnSeekBarChangeListener(seekBarListener)

    delay(500L)

    if (DeviceFlags.isRefreshRateLimited) {
        val sliders = listOf(
            bindingNorm.rsHzNpm as GmhRangeSlider,
            bindingNorm.rsHzPsm as GmhRangeSlider,
            bindingNorm.rsHzLowbat as GmhRangeSlider
        )
        // Suggest per-app settings on the first slider whose lowest value is below the limit
        for (slider in sliders) {
            // A slider with no selected values gives null and is skipped. With values 48 and 120
            // and a limit of 120, the minimum 48 triggers the hint.
            val minValue = slider.getSelectedValues().minOrNull()
            if (minValue != null && minValue < DeviceFlags.maxRefreshRate) {
                val popup = HintPopup(slider)
                popup.setDismissible(false)
                popup.backgroundColor = Color.parseColor("#AE000000")
                popup.message = getString(R.string.suggest_per_app)
                popup.actionText = getString(R.string.use_default)
                popup.actionListener = View.OnClickListener { slider.resetToDefault() }
                popup.show(TooltipPosition.BOTTOM_LEFT)
                // Returning here shows at most one slider hint and skips the power-saving hint
                // below.
                return
            }
        }
        if (Build.VERSION.SDK_INT >= 30 && !DeviceFlags.isOneUi6OrLater) {
            // Shown only while power saving is on and the display's current rate is not above 60
            // Hz; display!! throws when the activity has no display.
            if (batterySaverManager.isPowerSaveMode && !(display!!.refreshRate > 60f)) {
                val isPsm = viewModel.uiState.value.isPsm
                // The message depends on whether the current UI state reports PSM.
                val msg = getString(if (isPsm) R.string.def_refresh_inf_psm else R.string.def_refresh_inf_psm_np)
                val popup = HintPopup(bindingNorm.rsHzPsm as GmhRangeSlider)
                popup.setDismissible(false)
                popup.backgroundColor = Color.parseColor("#AE000000")
                popup.message = msg
                popup.show(TooltipPosition.BOTTOM_LEFT)
            }
        }
    }
}
