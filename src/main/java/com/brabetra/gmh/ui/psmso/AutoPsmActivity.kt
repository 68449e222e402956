/*
 * Hosts the automatic power-saving settings screen and supplies its own Hilt component manager and
 * ViewModel factory. onCreate wires a fragment-result listener, then collects the ViewModel's
 * state flow. Each emission goes into the switches, the settings container, the location-mode
 * card, the access dialog and the shared binding renderer. Input from the switches and rows goes
 * back to the ViewModel. The access dialog and its result listener share the request key
 * "SoHzActivity", which links showAccessDialog to onAccessDialogResult.
 */
package com.brabetra.gmh.ui.psmso

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.lifecycle2.ServiceAwareActivity
import com.brabetra.gmh.R
import com.brabetra.gmh.databinding.ActivityPsmSoBinding
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.DialogContentFragment
import ib.DialogContents
import kotlinx.coroutines.launch
import app.ui.autopsm.AutoPsmBindingSync
import app.ui.autopsm.AutoPsmClickListener
import app.ui.autopsm.AutoPsmUiState
import app.ui.autopsm.AutoPsmViewModel
import helpers.Bundles

@AndroidEntryPoint
class AutoPsmActivity : ServiceAwareActivity(), GeneratedComponentManager<Any> {

    /**
     * Created on first use, so the component manager is built only when Hilt first asks for it.
     */
    private val components by lazy { ActivityComponentManager(this) }

    fun componentManager(): ActivityComponentManager = components

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the default factory in Hilt's activity factory, so the viewModels() delegate below
     * yields an injected AutoPsmViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    lateinit var binding: ActivityPsmSoBinding
    private val viewModel: AutoPsmViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives Hilt's saved-state holder this activity's creation extras when it has none. This
        // must run before viewModel is first read in the collector below, because viewModels()
        // creates it lazily.
        componentManager().savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }

        binding = ActivityPsmSoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Dialog results sent under the "SoHzActivity" key are passed to the ViewModel; the
        // listener is tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "SoHzActivity",
            this
        ) { _, result ->
            viewModel.onAccessDialogResult(this, result)
        }

        // AutoPsmBindingSync is built with this activity and a null second argument, then called
        // as a suspend function on each state.
        @Suppress("UNCHECKED_CAST")
        val render = AutoPsmBindingSync(this, null) as suspend (AutoPsmUiState) -> Unit
        // Collection runs in lifecycleScope, so it ends when the activity is destroyed but keeps
        // going while the activity is only stopped.
        lifecycleScope.launch {

            viewModel.autoPsmFlow.collect { state ->
                binding.root.switchBar.isChecked = state.isEnabled
                binding.sbiAutoPsmIoc.isChecked = state.isIocEnabled
                binding.psmSettingsContainer.visibility =
                    if (state.isEnabled) View.VISIBLE else View.GONE
                // Runs on every emission that reports support; initCardItem keeps the card visible
                // and sets its click listener again.
                if (state.isGpsModeSupported) initCardItem(this@AutoPsmActivity)
                // A dialog is shown for every emission that reports access as not granted.
                if (!state.isAccGranted) showAccessDialog(this@AutoPsmActivity)
                // The ignore-on-charge row's visibility, the options row and the location mode's summary.
                render(state)
            }
        }

        // Listeners are registered after the collector is launched, and each toggle is passed to
        // the ViewModel as it is.
        binding.root.switchBar.addOnSwitchChangeListener { _, isChecked ->
            viewModel.setAutoPsmEnabled(isChecked)
        }
        binding.sbiAutoPsmIoc.setOnCheckedChangedListener { _, isChecked ->
            viewModel.setAutoPsmIoc(isChecked)
        }
        binding.psmSettings.setOnClickListener { viewModel.openPsmSettings(this) }
        binding.psmOptions.setOnClickListener(AutoPsmClickListener(this, 1))
    }

    @JvmName("showGpsModeCard")
    private fun initCardItem(activity: AutoPsmActivity) {
        val card = activity.binding.gpsMode
        // The check skips a redundant set when the card is already shown; the listener below is
        // replaced on each call.
        if (card.visibility != View.VISIBLE) card.visibility = View.VISIBLE
        card.setOnClickListener {
            activity.viewModel.openGpsModeSettings(activity)
        }
    }

    companion object {
        /** AutoPsmBindingSync shows the location-mode card through this. */
        @JvmStatic
        fun initCardItem(activity: AutoPsmActivity) = activity.initCardItem(activity)
    }

    private fun showAccessDialog(activity: AutoPsmActivity) {
        // Builds the dialog's four strings from resources and hands them to DialogContentFragment
        // as a parcelable argument.
        val dialogContent = DialogContents(
            activity.getString(R.string.enable_as_inf),
            activity.getString(R.string.acces_req),
            activity.getString(R.string.allow),
            activity.getString(R.string.dismiss)
        )
        DialogContentFragment().apply {
            // Result is delivered to the "SoHzActivity" fragment result listener
            arguments = Bundles.create("whichDialog", "", "0X3", "SoHzActivity").apply {
                putParcelable("dialogContents", dialogContent)
            }
        }.show(activity.supportFragmentManager, null)
    }
}
