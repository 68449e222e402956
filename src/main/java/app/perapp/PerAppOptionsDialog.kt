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
 * stores them for the apps, Reset (mode 0) puts the apps back to the default; either tells the
 * screen which app changed (fragment result "PerAppActivity", whichDialog "perAppDialog").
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
            // The screen's PerAppResultHandler shows the app's snackbar and rebinds the list; an app
            // that is one of several is shown as this app.
            parentFragmentManager.setFragmentResult(
                "PerAppActivity",
                bundleOf(
                    "whichDialog" to "perAppDialog",
                    "app_name" to title.text.toString(),
                    "pkg_name" to (packages.singleOrNull() ?: context.packageName),
                    "pkg_action" to if (mode == 0) PackageEvent.REMOVED else PackageEvent.ADDED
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
}
