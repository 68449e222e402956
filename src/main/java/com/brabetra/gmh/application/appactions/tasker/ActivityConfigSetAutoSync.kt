/*
 * Configures a Tasker action holding a single on/off auto-sync flag, shown as one switch.
 * assignFromInput turns the stored string into the switch state, and inputForTasker writes the
 * switch back as "true" or "false", so a saved value round-trips unchanged. The component manager
 * and saved-state holder are set up the same way as in ActivityConfigSetAdpHz, in onCreate before
 * the toolbar is titled.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingActivity
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig
import com.fenvolia.taskerpluginlibrary.input.TaskerInput
import com.brabetra.gmh.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.binding.ConfigSetEnableBinding
import app.listeners.ActivityInjector
import app.listeners.TaskerActionSession

class ActivityConfigSetAutoSync : BaseBindingActivity<ConfigSetEnableBinding, SetAutoSyncInput>(), GeneratedComponentManager<Any> {
    var injected = false
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()

    init {
        addOnContextAvailableListener(ActivityInjector(this, 2))
    }

    private var taskerHelper: SavedStateHandleHolder? = null

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the inner
     * check prevents a second manager.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * super.onCreate must run before the holder is read; extras are set only when the holder
     * reports invalid.
     */
    fun setupOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = getComponentManager().savedStateHandleHolder
        taskerHelper = holder
        if (holder.isInvalid) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ConfigSetEnableBinding =
            ConfigSetEnableBinding.inflate(inflater)

    override fun createController(config: TaskerPluginConfig<SetAutoSyncInput>) = TaskerActionSession(config, 1)

    override fun assignFromInput(input: TaskerInput<SetAutoSyncInput>) {
        // Strict parsing accepts only "true" and "false". "TRUE", "yes" or a null field all leave
        // the switch off.
        binding.switcher.isChecked = (input.regular as SetAutoSyncInput).autoSync?.toBooleanStrictOrNull() ?: false
    }

    override val inputForTasker: TaskerInput<SetAutoSyncInput>
        get() = TaskerInput(SetAutoSyncInput(binding.switcher.isChecked.toString()))

    override fun onCreate(savedInstanceState: Bundle?) {
        setupOnCreate(savedInstanceState)
        binding.toolbar.apply {
            setTitle(getString(R.string.disable_sync_on_so))
            setSubtitle(getString(R.string.app_name))
        }
    }

    /**
     * The holder is cleared after super.onDestroy; the safe call covers the case where onCreate
     * never stored it.
     */
    override fun onDestroy() {
        super.onDestroy()
        taskerHelper?.clear()
    }
}
