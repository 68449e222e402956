/*
 * Drives the screen-off tab from ScreenOffViewModel and handles confirmation-dialog results sent
 * under the key "FragmentScreenOff". onViewCreated resolves the switch labels, starts a state
 * collector, wires three option rows to one listener class, and starts an event collector, all on
 * the view lifecycle scope. launchAction and updateState also launch on that scope, so they need
 * the fragment's view to exist. onFragmentResult reaches DialogActions.onConfirmed only for a
 * positive button on a confirmation dialog.
 */
package com.brabetra.gmh.ui.main.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.battery2.SensorManagerHolder
import app.binding.ViewBindingDelegate
import app.main.DialogType
import app.rates.live.HiltFragmentBase
import app.rates.ScreenOffOptionListener
import app.rates.ScreenOffViewModel
import app.util.DialogActions
import app.worker.KeyRegistry
import com.brabetra.gmh.R
import com.brabetra.gmh.databinding.FragmentSoModBinding
import kotlinx.coroutines.launch
import data.IndexedSuspendLambda
import kotlin.reflect.KProperty

class FragmentScreenOff : HiltFragmentBase(2), FragmentResultListener {

    /**
     * KeyRegistry wraps a ViewBindingDelegate, and the companion arrays expose this property.
     */
    val binding: FragmentSoModBinding by KeyRegistry(ViewBindingDelegate(8, this))

    val viewModel: ScreenOffViewModel by viewModels()

    var settingsHelper: SensorManagerHolder? = null

    /** The binding under the name the tab's renderer (SwitchUpdateCoroutine) reads it. */
    val binding4 get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.setFragmentResultListener("FragmentScreenOff", this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looked up once and passed into collectState, which shows them on the tab's switches.
        val switchOn = getString(R.string.sesl_switch_on)
        val switchOff = getString(R.string.sesl_switch_off)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectState(this@FragmentScreenOff, switchOn, switchOff)
        }

        // The numbers 1, 2 and 3 tell the shared listener class which row was clicked.
        binding.sensorsOption.setOnClickListener(ScreenOffOptionListener(this, 1))
        binding.settingsOption.setOnClickListener(ScreenOffOptionListener(this, 2))
        binding.aodOption.setOnClickListener(ScreenOffOptionListener(this, 3))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectEvents(this@FragmentScreenOff)
        }
    }

    /**
     * action runs only after viewModel.refresh returns, in the same coroutine, so it sees whatever
     * that refresh has done.
     */
    fun launchAction(action: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.refresh(this@FragmentScreenOff)
            action()
        }
    }

    /** The access check a switch passes before it turns on (IndexedSuspendLambda kind 27); [callback] gets the answer. */
    fun updateState(callback: (Boolean) -> Unit) {
        // IndexedSuspendLambda is passed directly as the launch block, together with the fragment,
        // the callback, null and 27.
        viewLifecycleOwner.lifecycleScope.launch(block = IndexedSuspendLambda(this, callback, null, 27))
    }

    override fun onFragmentResult(requestCode: String, bundle: Bundle) {
        if (requestCode == "FragmentScreenOff") {
            // An unknown dialog name or a missing key yields null, which the when ignores.
            val whichDialog = try {
                bundle.getString("whichDialog")?.let { DialogType.valueOf(it) }
            } catch (e: IllegalArgumentException) {
                null
            }
            when (whichDialog) {
                // Any button value other than "POSITIVE", null included, does nothing.
                DialogType.CONFIRMATION -> if (bundle.getString("button") == "POSITIVE") {
                    DialogActions.onConfirmed(requireContext())
                }
                else -> {}
            }
        }
    }

    companion object {
        /** The delegated binding property, as the tab's listeners name the fragment's property array. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(FragmentScreenOff::binding)

        /**
         * The same array instance as delegatedProperties, so both names give the one binding
         * property.
         */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = delegatedProperties
    }
}
