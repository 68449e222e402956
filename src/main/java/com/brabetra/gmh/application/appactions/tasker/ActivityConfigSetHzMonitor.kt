/*
 * Hosts a Tasker action configuration screen with one on/off switch for the Hz monitor setting.
 * assignFromInput sets the switch from the stored text value, and inputForTasker writes the switch
 * state back as "true" or "false", so the value round-trips through text. The Hilt component
 * manager and saved-state holder are created lazily and set up in initOnCreate before the toolbar
 * is filled.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingActivity
import app.binding.ConfigSetEnableBinding
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig as TaskerConfig
import app.listeners.ActivityInjector
import app.listeners.TaskerActionSession
import com.fenvolia.taskerpluginlibrary.input.TaskerInput as ValueHolder
import com.brabetra.gmh.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

class ActivityConfigSetHzMonitor : BaseBindingActivity<ConfigSetEnableBinding, SetHzMntrInput>(),
    GeneratedComponentManager<Any> {

    /**
     * Registered in init so it is in place before onCreate first reports the context as available.
     */
    init {
        addOnContextAvailableListener(
            ActivityInjector(
                this,
                4
            )
        )
    }

    @Volatile
    private var activityComponent: ActivityComponentManager? = null
    private val lock = Any()
    private var taskerHelper: SavedStateHandleHolder? = null

    private var componentInjected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)

        val toolbarLayout = binding.toolbar
        toolbarLayout.setTitle(getString(R.string.hz_mntr))
        toolbarLayout.setSubtitle(getString(R.string.app_name))
    }

    override fun createController(config: TaskerConfig<SetHzMntrInput>): TaskerActionSession {
        return TaskerActionSession(config, 3)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Double-checked creation: the volatile field is read without locking and rechecked under the
     * lock, so only one manager is created.
     */
    fun componentManager(): ActivityComponentManager {
        return activityComponent ?: synchronized(lock) {
            activityComponent ?: ActivityComponentManager(this).also {
                activityComponent = it
            }
        }
    }

    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate runs first; an invalid holder receives the activity's default creation
        // extras, and onDestroy clears the holder after the base teardown.
        taskerHelper = componentManager().savedStateHandleHolder.apply {
            if (isInvalid) setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        taskerHelper?.clear()
    }

    override fun inflateBinding(inflater: LayoutInflater): ConfigSetEnableBinding {
        return ConfigSetEnableBinding.inflate(inflater)
    }

    override fun assignFromInput(input: ValueHolder<SetHzMntrInput>){
        // toBooleanStrictOrNull accepts only an exact "true" or "false": "true" checks the switch,
        // while null, "TRUE" or "yes" leave it unchecked.
        binding.switcher.isChecked = input.regular.hzMntr?.toBooleanStrictOrNull() == true
    }

    override val inputForTasker: ValueHolder<SetHzMntrInput> get() {
        // Builds a new input from the current switch state each time it is read.
        return SetHzMntrInput(binding.switcher.isChecked.toString()).let { ValueHolder(
            it
        ) }
    }
}
