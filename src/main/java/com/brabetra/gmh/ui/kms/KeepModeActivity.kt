/*
 * Builds a keep-mode settings screen whose layout depends on two flags. With
 * DeviceFlags.isPrivileged it shows the CPU-limit frame and runs keepModeSetup with mode 0.
 * Otherwise, an active module shows a checked bypass switch in place of the CPU-limit switch, and
 * with neither flag a note and a four-page animated guide are shown. Every path then runs
 * keepModeSetup with mode 1 and attaches a toggle listener to the toolbar switch. The Hilt
 * component manager is created lazily, its saved-state holder is fetched before the layout is
 * built, and that holder is cleared in onDestroy.
 */
package com.brabetra.gmh.ui.kms

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle2.ServiceAwareActivity
import app.binding.KmsBinding
import com.brabetra.gmh.R
import com.brabetra.gmh.xposed.Status
import app.battery2.DeviceFlags
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import indicator.TabIndicatorMediator
import telvatec.KeepModeClickListener
import kms.KeepModeContextListener
import telvatec.KmsAdapter
import telvatec.KmsContent
import telvatec.PowerSavingViewModel
import kms.keepModeSetup
import kotlinx.coroutines.launch
import app.listeners.live.SwitchToggleListener
import dagger.hilt.internal.GeneratedComponentManager

class KeepModeActivity : ServiceAwareActivity(), GeneratedComponentManager<Any> {


    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? =
        null
    private val lock = Any()

    init {
        // Registered in the constructor so the listener is in place before the context-available
        // dispatch that happens inside super.onCreate.
        addOnContextAvailableListener(KeepModeContextListener(this, 0))
    }

    lateinit var binding: KmsBinding
    /**
     * Created through defaultViewModelProviderFactory below, so lookups go through the Hilt
     * factory.
     */
    val viewModel: PowerSavingViewModel by viewModels()

    var keepModeController: SavedStateHandleHolder? = null

    /**
     * Calls super.onCreate itself, so onCreate must call this first and must not call super again.
     */
    fun performCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keepModeController = getComponentManager().savedStateHandleHolder
        keepModeController!!.let {
            // Creation extras are handed over only while the holder reports itself invalid.
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        performCreate(savedInstanceState)

        binding = KmsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Exactly one of three layouts is chosen: privileged first, then the active module, then
        // the guide pages.
        if (DeviceFlags.isPrivileged){
            binding.ksmLimitCpuFrame.visibility = View.VISIBLE
            binding.psmSettings.setOnClickListener( KeepModeClickListener(this, 0))
            lifecycleScope.launch { keepModeSetup(this@KeepModeActivity, 0) }
        } else {
            if (Status.isModuleActive){
                binding.ksmLimitCpuFrame.visibility = View.VISIBLE
                // The module path hides the CPU-limit switch but keeps its frame visible to hold
                // the bypass switch.
                binding.kmsLimitCpuSwitch.visibility = View.GONE
                binding.xposeBypassedSwitch.run {
                    visibility = View.VISIBLE
                    isChecked = true
                }
                binding.psmSettings.setOnClickListener( KeepModeClickListener(this, 1))
            } else {
                // Neither privileged mode nor the Xposed module: show the guide pages
                binding.kmsNoteText.visibility = View.VISIBLE
                binding.viewPagerDot.apply {
                    b()
                    (getChildAt(0) as? RecyclerView)?.K0 = false
                }
                // Ties dotIndicator to viewPagerDot through the same adapter that receives the
                // pages next.
                TabIndicatorMediator(
                    this, binding.dotIndicator, binding.viewPagerDot, vpAdapter
                )
                // Each page pairs a raw animation resource with its explanation string, giving
                // four pages.
                vpAdapter.setItems(listOf(
                    KmsContent(
                        R.raw.fake_video_call, // lottie
                        R.string.psm_on_inf_fvc // text
                    ),
                    KmsContent(
                        R.raw.gamehub_trick, // lottie
                        R.string.psm_on_inf_ghm // text
                    ),
                    KmsContent(
                        R.raw.samsung_dex, // lottie
                        R.string.psm_on_inf_dex // text
                    ),
                    KmsContent(
                        R.raw.smart_view, // lottie
                        R.string.psm_on_inf_wdr // text
                    ),
                ))
            }
        }

        // Runs on every path, so a privileged device launches keepModeSetup twice, first with 0
        // and then with 1.
        lifecycleScope.launch { keepModeSetup(this@KeepModeActivity,1) }

        binding.toolbar.switchBar.b(SwitchToggleListener(this, 12))
    }


    /** The CPU-limit switch writes the restricted-performance setting directly. */
    fun onKeepModeSwitchChanged(isChecked: Boolean) {
        // The CPU-limit switch goes straight to the power-saving settings held by the view model.
        viewModel.semPowerSavingSettings.setRestrictedPerformance(isChecked)
    }

    /** The toolbar switch follows the stored keep-mode flag. */
    fun updateKeepModeState(state: app.prefs.SmoothnessPrefs) {
        binding.toolbar.switchBar.isChecked = state.keepEnabled
    }

    companion object {
        const val DEFAULT = 0

        @JvmField
        val classInit = 0
    }

    lateinit var vpAdapter: KmsAdapter
    @JvmField
    var injected = false
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            // The outer check skips locking once the manager exists, and the inner check stops two
            // threads that both passed it from each creating a manager.
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager =
                        ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }
    /**
     * Wraps the default factory so the Hilt factory creates the view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory,
        )

    override fun onDestroy() {
        super.onDestroy()
        // Null-checked because keepModeController stays null if performCreate never ran.
        keepModeController?.clear()
    }
}
