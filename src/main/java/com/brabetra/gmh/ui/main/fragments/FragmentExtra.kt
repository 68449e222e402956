/*
 * Drives a settings tab whose view state and one-off events come from ExtraViewModel, and which
 * handles confirmation-dialog results sent through the parent fragment manager. onCreate registers
 * the fragment as the result listener under the key "FragmentExtra", and onFragmentResult acts
 * only on that key. onViewCreated sets the conditional container's visibility from
 * DeviceFlags.isSupported, attaches click listeners to two rows, and starts two coroutines on the
 * view lifecycle scope that collect state and events. onDestroy unregisters the receiver in
 * receiverHolder when its flag says it is registered.
 */
package com.brabetra.gmh.ui.main.fragments

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.battery2.BatteryProtection
import app.battery2.DeviceFlags
import app.binding.ViewBindingDelegate
import app.main.DialogType
import app.rates.live.ExtraNavClickListener
import app.rates.ExtraViewModel
import app.rates.live.HiltFragmentBase
import app.util.DialogActions
import app.worker.AppStateHolder
import app.worker.KeyRegistry
import com.brabetra.gmh.databinding.FragmentXtraModBinding
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

class FragmentExtra : HiltFragmentBase(0), FragmentResultListener {

    /**
     * Read through KeyRegistry wrapping a ViewBindingDelegate; the companion arrays expose this
     * property's KProperty.
     */
    val binding: FragmentXtraModBinding by KeyRegistry(ViewBindingDelegate(7, this))

    val viewModel: ExtraViewModel by viewModels()

    /**
     * Nothing in this class assigns it, and onDestroy skips the unregister step while it is null.
     */
    @JvmField var receiverHolder: AppStateHolder? = null
    var batteryProtection: BatteryProtection? = null

    /** The binding under the name the tab's observer and handlers read it. */
    val binding2 get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.setFragmentResultListener("FragmentExtra", this, this)
    }

    override fun onDestroy() {
        receiverHolder?.let {
            // The receiver is only registered on API 28+, and only once
            if (Build.VERSION.SDK_INT >= 28 && it.registered.getAndSet(false)) {
                it.context.unregisterReceiver(it.receiver)
            }
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val conditionalView = binding.conditionalContainer
        val show = DeviceFlags.isSupported
        // Visibility is written only when it differs from the wanted state, and INVISIBLE counts
        // as not shown: with show true an INVISIBLE container becomes VISIBLE, with show false it
        // stays INVISIBLE.
        val isShown = conditionalView.visibility == View.VISIBLE
        if (show && !isShown) {
            conditionalView.visibility = View.VISIBLE
        } else if (!show && isShown) {
            conditionalView.visibility = View.GONE
        }

        // Tied to the view lifecycle, so this collector and the events collector stop when the
        // view is destroyed, not when the fragment is; the two launches run side by side.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectState(this@FragmentExtra)
        }

        // One listener class serves both rows, told apart by its second argument.
        binding.receiverOption.setOnClickListener(ExtraNavClickListener(this, 0))
        binding.sensorOption.setOnClickListener(ExtraNavClickListener(this, 1))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectEvents(this@FragmentExtra)
        }
    }

    override fun onFragmentResult(requestCode: String, bundle: Bundle) {
        if (requestCode == "FragmentExtra") {
            // valueOf throws IllegalArgumentException for a name that matches no DialogType; that
            // case and a missing key both give null, and null falls to the empty else branch.
            val whichDialog = try {
                bundle.getString("whichDialog")?.let { DialogType.valueOf(it) }
            } catch (e: IllegalArgumentException) {
                null
            }
            when (whichDialog) {
                // Any other button value, null included, is ignored.
                DialogType.CONFIRMATION -> if (bundle.getString("button") == "POSITIVE") {
                    DialogActions.onConfirmed(requireContext())
                }
                else -> {}
            }
        }
    }

    companion object {
        /** The delegated binding property, as the tab's renderer and handlers name the fragment's property array. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(FragmentExtra::binding)

        /**
         * The same array instance as delegatedProperties, so either name gives the same single
         * property.
         */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = delegatedProperties
    }
}
