/*
 * Lets a user configure an on/off Tasker action that is stored as a string in SetPerAppInput, like
 * the net-speed screen. This screen also takes an AppPrefsHelper through field injection and
 * checks isDevModeBlocking before filling the switch. Hilt's generatedComponent is delegated to an
 * ActivityComponentManager made on first use.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import app.binding.ConfigSetEnableBinding
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig as TaskerConfig
import app.flow.AppPrefsHelper
import app.listeners.TaskerActionSession
import com.fenvolia.taskerpluginlibrary.input.TaskerInput as ValueHolder
import com.brabetra.gmh.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ActivityConfigSetPerApp:
    BaseBindingActivity<ConfigSetEnableBinding, SetPerAppInput>(), GeneratedComponentManager<Any> {

    // Field injection through kind 8 of the injector, as soon as a context is available.
    init {
        // The listener fires once a context exists, before injected fields such as sp are read in
        // assignFromInput.
        addOnContextAvailableListener(app.listeners.ActivityInjector(this, 8))
    }

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    @Inject
    lateinit var sp: AppPrefsHelper

    override fun createController(config: TaskerConfig<SetPerAppInput>) = TaskerActionSession(config, 7)

    override fun inflateBinding(inflater: LayoutInflater)
            = ConfigSetEnableBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.apply {
            setTitle(getString(R.string.per_app))
            setSubtitle(getString(R.string.app_name))
        }
    }

    override fun assignFromInput(input: ValueHolder<SetPerAppInput>) {
        // If this is false, the whole layout is hidden and handleUnlock runs in a coroutine
        // cancelled with the lifecycle; the switch below is still filled.
        if (!sp.isDevModeBlocking()) {
            binding.root.visibility = View.GONE
            lifecycleScope.launch {
                handleUnlock()
            }
        }
        // Null or any text other than exactly true or false gives an unchecked switch.
        binding.switcher.isChecked = input.regular.perapp?.toBooleanStrictOrNull() ?: false
    }

    override val inputForTasker get()
            = ValueHolder(
                SetPerAppInput(binding.switcher.isChecked.toString())
        )
}
