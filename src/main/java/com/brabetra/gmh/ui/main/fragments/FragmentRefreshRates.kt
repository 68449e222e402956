/*
 * Drives the refresh-rate tab from RefreshRateViewModel, with the activity-wide MainViewModel also
 * available. It registers for dialog results under "FragmentRefreshRates" and acts only on a
 * positive button from a confirmation dialog. onViewCreated defers the support check until the
 * container's message queue runs it. It then collects state with the localized on and off labels,
 * wires three option rows, and collects events. applyChange and applyRate launch their work on the
 * view lifecycle scope, so they need a live view, because viewLifecycleOwner throws
 * IllegalStateException when no view exists.
 */
package com.brabetra.gmh.ui.main.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.main.DialogType
import app.main.MainViewModel
import app.rates.live.HiltFragmentBase
import app.rates.live.RefreshModeClickListener
import app.rates.RefreshRateViewModel
import app.rates.RefreshRatesViewInflater
import app.util.DialogActions
import app.worker.KeyRegistry
import com.brabetra.gmh.R
import com.brabetra.gmh.databinding.FragmentHzModBinding
import com.brabetra.gmh.databinding.ViewRrmNotSupportedBinding
import telvatec.KmsAdapter
import kotlinx.coroutines.launch
import app.mirafen.TaskDispatcher
import app.rates.RefreshRateTabListener
import kotlin.reflect.KProperty

class FragmentRefreshRates : HiltFragmentBase(1), FragmentResultListener {

    /**
     * Index 0 of RefreshRatesViewInflater builds the main binding, and index 1 builds the
     * not-supported view's binding.
     */
    val binding: FragmentHzModBinding by KeyRegistry(RefreshRatesViewInflater(this, 0))

    val viewModel: RefreshRateViewModel by viewModels()

    val mainViewModel: MainViewModel by activityViewModels()

    var adapter: KmsAdapter? = null
    var applyingRate = false

    /** The binding under the name the tab's renderers and handlers read it. */
    val binding3 get() = binding

    /** Set once the not-supported view has been shown (RefreshRatesUpdateContinuation). */
    @JvmField
    var rateSupported = false

    /** The mode tabs' listener (ScheduleUpdateJob.updateMode for the chosen tab). */
    val tabSelectedListener = RefreshRateTabListener(this)

    /**
     * Listed with binding in bindingProperties, which is how the tab's handlers reach both
     * delegated properties.
     */
    val notSupportedViewBinding: ViewRrmNotSupportedBinding by KeyRegistry(RefreshRatesViewInflater(this, 1))

    /**
     * The inflater runs on the first read of notSupportedDelegate.value, and later reads return
     * that cached result under the default synchronized lazy mode.
     */
    val notSupportedDelegate = lazy(RefreshRatesViewInflater(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.setFragmentResultListener("FragmentRefreshRates", this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // post queues checkSupport on the container's message queue, so it runs after
        // onViewCreated returns rather than inside it.
        binding.refreshRatesContainer.post {
            viewModel.checkSupport(this)
        }

        // Resolved once here and handed to collectState, so the coroutine reuses these strings
        // instead of looking them up on each state.
        val switchOn = getString(R.string.sesl_switch_on)
        val switchOff = getString(R.string.sesl_switch_off)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectState(this@FragmentRefreshRates, switchOn, switchOff)
        }

        // One listener class serves all three rows, told apart by the numbers 3, 4 and 5.
        binding.minRefreshRateOption.setOnClickListener(RefreshModeClickListener(this, 3))
        binding.pauseOption.setOnClickListener(RefreshModeClickListener(this, 4))
        binding.protectOption.setOnClickListener(RefreshModeClickListener(this, 5))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectEvents(this@FragmentRefreshRates)
        }
    }

    /**
     * onApplied runs only after viewModel.applyChange returns, because both calls share one
     * coroutine on the view lifecycle scope.
     */
    fun applyChange(enabled: Boolean, onApplied: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.applyChange(this@FragmentRefreshRates, enabled)
            onApplied()
        }
    }

    /**
     * The access check a switch passes before it turns on (TaskDispatcher case 8): [callback] gets
     * the answer; a refusal while [enabled] also shows the access dialog.
     */
    fun applyRate(enabled: Boolean, callback: (Boolean) -> Unit) {
        // TaskDispatcher is cast to the suspend block type that launch takes and is given this
        // fragment, the flag, the callback, null and 8 unchanged.
        viewLifecycleOwner.lifecycleScope.launch(block = TaskDispatcher(this, enabled, callback, null, 8) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun onFragmentResult(requestCode: String, bundle: Bundle) {
        if (requestCode == "FragmentRefreshRates") {
            // A name that matches no DialogType, or a missing key, becomes null and reaches the
            // empty else branch.
            val whichDialog = try {
                bundle.getString("whichDialog")?.let { DialogType.valueOf(it) }
            } catch (e: IllegalArgumentException) {
                null
            }
            when (whichDialog) {
                DialogType.CONFIRMATION -> if (bundle.getString("button") == "POSITIVE") {
                    DialogActions.onConfirmed(requireContext())
                }
                else -> {}
            }
        }
    }

    companion object {
        /** The delegated binding properties, as the tab's handlers name the fragment's property array. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> =
            arrayOf(FragmentRefreshRates::binding, FragmentRefreshRates::notSupportedViewBinding)

        /**
         * The same array instance as bindingProperties, holding both delegated bindings in the
         * same order.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = bindingProperties
    }
}
