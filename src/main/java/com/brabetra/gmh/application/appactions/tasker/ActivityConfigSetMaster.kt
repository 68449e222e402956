/*
 * Hosts a Tasker action configuration screen with one switch for the master setting. The switch is
 * loaded from the input's master text, where only an exact "true" turns it on, and inputForTasker
 * writes its state back as "true" or "false". A lazily created Hilt component manager and its
 * saved-state holder are set up in initOnCreate before the toolbar title is set, and the holder is
 * cleared after the base onDestroy.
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

class ActivityConfigSetMaster
    : BaseBindingActivity<ConfigSetEnableBinding, SetMasterInput>(), GeneratedComponentManager<Any> {

    init {
        // Added in init so it is registered before onCreate first reports the context as
        // available.
        addOnContextAvailableListener(
            ActivityInjector(this, 6))
    }
    @Volatile
    private var activityComponent: ActivityComponentManager? = null
    private val lock = Any()
    private var taskerHelper: SavedStateHandleHolder? = null

    private var componentInjected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)

        val toolbarLayout = binding.toolbar
        toolbarLayout.setTitle(getString(R.string.master_switch))
        toolbarLayout.setSubtitle(getString(R.string.app_name))
    }

    override fun createController(config: TaskerConfig<SetMasterInput>): TaskerActionSession {
        return TaskerActionSession(config, 5)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    // Returns the cached manager without locking; otherwise it creates the manager under the lock
    // after a recheck, so concurrent first calls share one instance.
    fun componentManager(): ActivityComponentManager {
        return activityComponent ?: synchronized(lock) {
            activityComponent ?: ActivityComponentManager(this).also {
                activityComponent = it
            }
        }
    }

    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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

    override fun inflateBinding(inflater: LayoutInflater): ConfigSetEnableBinding {
        return ConfigSetEnableBinding.inflate(inflater)
    }

    override fun assignFromInput(input: ValueHolder<SetMasterInput>){
        // null, "TRUE" or any text other than an exact "true" leaves the switch unchecked, since
        // toBooleanStrictOrNull gives null or false for them.
        binding.switcher.isChecked = input.regular.master?.toBooleanStrictOrNull() == true
    }

    override val inputForTasker: ValueHolder<SetMasterInput> get() {
        // Builds a new input from the current switch state each time it is read.
        return SetMasterInput(binding.switcher.isChecked.toString()).let { ValueHolder(
            it
        ) }
    }

}
