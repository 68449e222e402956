/*
 * Hosts a Tasker action configuration screen for a keep-smooth switch and, on One UI 6 and later,
 * an extra CPU limit switch. assignFromInput may close the screen when isDevModeBlocking is false,
 * sets the toolbar switch from the stored input, and shows the CPU limit row only when
 * DeviceFlags.isOneUI6Plus is true. inputForTasker builds a SetKeepSmoothInput from the two
 * switches and stores the CPU limit only under the same conditions. Hilt set-up follows the same
 * lazy manager and saved-state holder pattern as the other config activities.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingActivity
import app.battery2.DeviceFlags
import app.binding.KmsBinding
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig as TaskerConfig
import app.flow.AppPrefsHelper
import app.listeners.ActivityInjector
import app.listeners.live.SwitchToggleListener
import app.listeners.TaskerActionSession
import com.fenvolia.taskerpluginlibrary.input.TaskerInput as ValueHolder
import com.brabetra.gmh.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class ActivityConfigSetKeepSmooth : BaseBindingActivity<KmsBinding, SetKeepSmoothInput>(), GeneratedComponentManager<Any> {

    init {
        addOnContextAvailableListener(
            ActivityInjector(
                this,
                5
            )
        )
    }

    companion object {
        const val initialState = 0
    }

    /**
     * Volatile so that the manager created under the lock in componentManager is seen by later
     * unlocked reads.
     */
    @Volatile
    private var activityComponent: ActivityComponentManager? = null
    private var taskerHelper: SavedStateHandleHolder? = null

    @Inject
    lateinit var sp: AppPrefsHelper

    private val lock = Any()

    private var componentInjected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)

        val toolbarLayout = binding.toolbar
        toolbarLayout.title = getString(R.string.kms_psm)
        toolbarLayout.subtitle = getString(R.string.app_name)

    }

    override fun createController(config: TaskerConfig<SetKeepSmoothInput>): TaskerActionSession {
        return TaskerActionSession(config, 4)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    fun componentManager(): ActivityComponentManager {
        return activityComponent ?: synchronized(lock) {
            activityComponent ?: ActivityComponentManager(this).also {
                activityComponent = it
            }
        }
    }

    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate runs first; an invalid holder is given the default creation extras, and
        // onDestroy clears it after the base teardown.
        taskerHelper = componentManager().savedStateHandleHolder.apply {
            if (isInvalid){
                setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        taskerHelper?.clear()
    }

    override fun inflateBinding(inflater: LayoutInflater): KmsBinding {
        return KmsBinding.inflate(inflater)
    }

    override fun assignFromInput(input: ValueHolder<SetKeepSmoothInput>){
        // Hides the root and posts finishing to lifecycleScope when isDevModeBlocking is false;
        // the switches below are still set up.
        if (!sp.isDevModeBlocking()){
            binding.root.visibility = View.GONE
            lifecycleScope.launch {
                finishAndRemoveTask()
            }
        }

        val config = input.regular
        // The stored value is nullable, so null counts as off.
        val isEnabled = config.keepSmooth == true

        with(binding.toolbar) {
            switchBar.apply {
                // isChecked is set before the listener is added, so loading the stored value does
                // not reach SwitchToggleListener.
                isChecked = isEnabled
                addOnSwitchChangeListener(
                    SwitchToggleListener(
                        this@ActivityConfigSetKeepSmooth,
                        1
                    )
                )
            }
        }

        // The layout's psm settings are hidden on this screen.
        binding.psmSettings.visibility = View.GONE

        if (DeviceFlags.isOneUI6Plus){
            // The CPU limit switch is enabled only when keep-smooth was on at load; on older
            // systems its frame keeps the layout's visibility and its state is not loaded.
            binding.kmsLimitCpuSwitch.isEnabled =  isEnabled
            binding.ksmLimitCpuFrame.visibility = View.VISIBLE
            binding.kmsLimitCpuSwitch.isChecked =  config.keepSmoothCpuLimit == true
        }

    }


    override val inputForTasker: ValueHolder<SetKeepSmoothInput> get() {
        return with(binding) {
            // The CPU limit is null unless keep-smooth is on and the device runs One UI 6 or
            // later; for example, with keep-smooth off and the CPU limit checked, null is still
            // stored.
            SetKeepSmoothInput(
                keepSmooth = toolbar.switchBar.isChecked,
                keepSmoothCpuLimit = if (toolbar.switchBar.isChecked && DeviceFlags.isOneUI6Plus)
                    kmsLimitCpuSwitch.isChecked
                else null
            )
        }.let { ValueHolder(it) }
    }
}
