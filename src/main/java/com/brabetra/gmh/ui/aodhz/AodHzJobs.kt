package com.brabetra.gmh.ui.aodhz

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.DialogContentFragment
import app.prefs.AodHzPrefs
import com.brabetra.gmh.R
import dev.oneuiproject.oneui.layout.ToolbarLayout
import dev.oneuiproject.oneui.widget.SwitchItemView
import helpers.Bundles
import ib.DialogContents
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import setup.SetupManager

/** Kinds of the screen's two start-up jobs. */
const val BACKGROUND_WORK = 0
const val UI = 1

private val AodHzActivity.switchBar get() = (binding.toolbarLayout as ToolbarLayout).switchBar

private val AodHzActivity.iocSwitch get() = binding.switchItem as SwitchItemView

/**
 * Shows the feature switch and attaches the two switch listeners once the first state is known.
 * A change equal to the stored state is one the screen made itself and is not written back.
 */
suspend fun runBackgroundTask(activity: AodHzActivity, @Suppress("UNUSED_PARAMETER") kind: Int) {
    activity.switchBar.visibility = View.VISIBLE
    activity.viewModel.state.filterNotNull().first()
    activity.switchBar.addOnSwitchChangeListener { _, isChecked ->
        if (isChecked != activity.viewModel.state.value?.flagC) onFeatureSwitch(activity, isChecked)
    }
    activity.iocSwitch.setOnCheckedChangedListener { _, isChecked ->
        if (isChecked != activity.viewModel.state.value?.ignoreOnCharge) activity.viewModel.updateIgnoreOnCharge(isChecked)
    }
}

/** Renders every state of the view model while the screen is at least started. */
suspend fun collectFlow(activity: AodHzActivity, @Suppress("UNUSED_PARAMETER") kind: Int) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.state.filterNotNull().collect { render(activity, it) }
    }
}

@Suppress("UNCHECKED_CAST")
private fun render(activity: AodHzActivity, state: AodHzPrefs) {
    activity.switchBar.isChecked = state.flagC
    activity.iocSwitch.isChecked = state.ignoreOnCharge
    activity.iocSwitch.isEnabled = state.flagC
    // The range listener is detached while the labels and the value are set, so rendering never
    // writes a value back (new labels would otherwise report the top rate).
    val slider = activity.binding.rangeSlider
    val listener = slider.rangeChangeListener
    slider.rangeChangeListener = null
    val rates = state.list as List<Float>
    // One supported rate leaves nothing to pick (and a one-stop slider is invalid): the labels
    // stay unset and the slider stays off.
    if (rates.distinct().size > 1) {
        slider.setLabelValues(rates)
        slider.setSelectedValues(state.threshold)
    }
    slider.rangeChangeListener = listener
    slider.isEnabled = state.flagC && rates.distinct().size > 1
    // Truncated, so 59.9 shows as "59".
    (activity.binding.valueText as TextView).text = activity.getString(R.string.val_hz_s, state.threshold.toInt().toString())
}

/**
 * Off is stored at once. On first needs the accessibility service: without it the switch goes
 * back off and the access dialog opens; the manager may still refuse the switch (no pro), and
 * then it goes back off too.
 */
private fun onFeatureSwitch(activity: AodHzActivity, isChecked: Boolean) {
    val viewModel = activity.viewModel
    if (!isChecked) {
        viewModel.updateEnabled(false)
        return
    }
    activity.lifecycleScope.launch {
        var granted = false
        SetupManager.check(activity.applicationContext) { granted = it }
        if (!granted) {
            activity.switchBar.isChecked = false
            showAccessDialog(activity)
            return@launch
        }
        viewModel.settingsManager.updateServiceEnabled(true)
        if (!viewModel.settingsManager.refreshStateFlow.first().flagC) activity.switchBar.isChecked = false
    }
}

/** The access dialog; its result comes back under "SoHzActivity" (DispatchListener.confirmDialog). */
private fun showAccessDialog(activity: AodHzActivity) {
    val contents = DialogContents(
        activity.getString(R.string.enable_as_inf),
        activity.getString(R.string.acces_req),
        activity.getString(R.string.allow),
        activity.getString(R.string.dismiss)
    )
    DialogContentFragment().apply {
        arguments = Bundles.create("whichDialog", "SoHzActivity", "0X3", "SoHzActivity").apply {
            putParcelable("dialogContents", contents)
        }
    }.show(activity.supportFragmentManager, null)
}
