/*
 * Lets a user configure a Tasker action that turns one setting on or off. The state is held as a
 * string: assignFromInput parses it into the switch, and inputForTasker writes the switch back as
 * text.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.os.Bundle
import android.view.LayoutInflater
import app.base.BaseBindingActivity
import app.binding.ConfigSetEnableBinding
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig as TaskerConfig
import app.listeners.TaskerActionSession
import com.fenvolia.taskerpluginlibrary.input.TaskerInput as ValueHolder
import com.brabetra.gmh.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ActivityConfigSetNetSpeed:
    BaseBindingActivity<ConfigSetEnableBinding, SetNetSpeedInput>() {

    override fun createController(config: TaskerConfig<SetNetSpeedInput>) = TaskerActionSession(config, 6)

    override fun inflateBinding(inflater: LayoutInflater)
            = ConfigSetEnableBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.apply {
            title = getString(R.string.nsi)
            subtitle = getString(R.string.app_name)
        }
    }

    override fun assignFromInput(input: ValueHolder<SetNetSpeedInput>) {
        // A strict parse accepts only exactly true or false, so null or any other text leaves the
        // switch off.
        binding.switcher.isChecked = input.regular.netSpeed?.toBooleanStrictOrNull() ?: false
    }

    /**
     * Boolean text is always true or false, which the strict parse above reads back without loss.
     */
    override val inputForTasker get()
            = ValueHolder(
                SetNetSpeedInput(binding.switcher.isChecked.toString())
        )
}
