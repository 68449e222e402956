package app.perapp

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.model.resolution.DisplayModeState
import app.uistate.AppSettingsUiState
import com.brabetra.gmh.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The refresh-rate options of the tapped app(s): ADP or non-ADP mode and the lowest and highest
 * rate, filled from the view model's selectedAppState once PerAppActions has loaded it. Apply
 * sends them as the fragment result [REQUEST_KEY] (packages, mode, min, max); Reset sends the
 * packages with mode 0 (back to the default).
 */
class PerAppOptionsDialog : DialogFragment() {

    private val viewModel by activityViewModels<PerAppViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val title = TextView(context)
        val modes = RadioGroup(context).apply { orientation = RadioGroup.HORIZONTAL }
        val adp = RadioButton(context).apply { id = 1; setText(R.string.adp) }
        val nonAdp = RadioButton(context).apply { id = 2; setText(R.string.non_adp) }
        modes.addView(adp)
        modes.addView(nonAdp)
        val minRate = Spinner(context)
        val maxRate = Spinner(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, 0)
            addView(title)
            addView(modes)
            addView(minRate)
            addView(maxRate)
        }
        var loaded: AppSettingsUiState? = null
        lifecycleScope.launch {
            val state = viewModel.selectedAppState.filterNotNull().first()
            loaded = state
            title.text = state.packageName
            modes.check(if (state.modeId == 2) 2 else 1)
            val rates = state.supportedHzAdapters.map { it.toString() }
            minRate.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, rates)
            maxRate.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, rates)
            state.refreshRate?.let { minRate.setSelection(rates.indexOf(it.toString()).coerceAtLeast(0)) }
            state.maxRate?.let { maxRate.setSelection(rates.indexOf(it.toString()).coerceAtLeast(0)) }
        }
        fun send(mode: Int) {
            val state = loaded ?: return
            val packages = state.apps.mapNotNull { (it as? DisplayModeState)?.packageName }.toTypedArray()
            viewModel.viewModelScope.launch { viewModel.saveRates(packages, mode, (minRate.selectedItem as? String)?.toFloatOrNull(), (maxRate.selectedItem as? String)?.toFloatOrNull()) }
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY,
                bundleOf(
                    "packages" to packages,
                    "mode" to mode,
                    "min" to (minRate.selectedItem as? String)?.toFloatOrNull(),
                    "max" to (maxRate.selectedItem as? String)?.toFloatOrNull()
                )
            )
        }
        return AlertDialog.Builder(context)
            .setTitle(R.string.refresh_rates)
            .setView(root)
            .setPositiveButton(R.string.oui_des_common_apply) { _, _ -> send(modes.checkedRadioButtonId) }
            .setNeutralButton(R.string.reset) { _, _ -> send(0) }
            .setNegativeButton(R.string.oui_des_common_cancel, null)
            .create()
    }

    companion object {
        const val REQUEST_KEY = "PerAppOptionsDialog"
    }
}
