package app.doze2

import com.brabetra.gmh.R
import com.brabetra.gmh.ui.dozemod.DozeModeActivity
import dev.oneuiproject.oneui.layout.ToolbarLayout
import kotlin.coroutines.Continuation

/**
 * Shows a [DozeUiState] on the doze screen: the master switch, the maintenance window (slider,
 * label and "no maintenance" switch), the power-saving switch and which controls are usable.
 */
class DozeStateRenderer(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val activity: DozeModeActivity
) : suspend (DozeUiState) -> Unit {
    override suspend fun invoke(state: DozeUiState) {
        val binding = activity.binding
        val switchBar = (binding.toolbarLayout as ToolbarLayout).switchBar
        // Set only on a real change, so the switch listener does not write the same value back.
        if (switchBar.isChecked != state.isEnabled) switchBar.setChecked(state.isEnabled)
        switchBar.isEnabled = state.isSupported && !state.isLoading
        val minutes = state.sliderValue.toInt()
        // While "no maintenance window" is on, the slider keeps the window the user had set, which
        // turning it off stores again; only a screen opened in that state shows the state's 80.
        if (!state.isBatteryOptimized || !binding.firstSwitch.isChecked) {
            binding.seekBar.progress = minutes / 10
            binding.tvMwi.text = activity.getString(R.string.mwi_label_d, minutes.toString())
        }
        binding.firstSwitch.isChecked = state.isBatteryOptimized
        // Power saving with doze (qdz_psm), which branch 11 hands on as isNotificationAllowed.
        if (binding.secondSwitch.isChecked != state.isNotificationAllowed) binding.secondSwitch.isChecked = state.isNotificationAllowed
        val windowUsable = state.isEnabled && !state.isBatteryOptimized
        binding.seekBar.isEnabled = windowUsable
        binding.tvMwi.isEnabled = windowUsable
        binding.tvMwiLabel.isEnabled = windowUsable
        binding.firstSwitch.isEnabled = state.isEnabled
        binding.secondSwitch.isEnabled = state.isEnabled
        binding.secondCard.isEnabled = state.isSupported
    }
}
