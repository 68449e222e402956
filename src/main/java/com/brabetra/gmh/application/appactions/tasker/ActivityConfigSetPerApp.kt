package com.brabetra.gmh.application.appactions.tasker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import app.binding.ConfigSetEnableBinding
import j9.InputConfig as TaskerConfig
import app.flow.AppPrefsHelper
import app.listeners.TaskerActionSession
import app.tasker.ValueHolder
import com.brabetra.gmh.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ActivityConfigSetPerApp:
    BaseBindingActivity<ConfigSetEnableBinding, SetPerAppInput>() {

    @Inject
    lateinit var sp: AppPrefsHelper

    override fun createController(config: TaskerConfig) = TaskerActionSession(config)

    override fun inflateBinding(inflater: LayoutInflater)
            = ConfigSetEnableBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.apply {
            title = getString(R.string.per_app)
            subtitle = getString(R.string.app_name)
        }
    }

    override fun assignFromInput(input: ValueHolder<SetPerAppInput>) {
        // If dev mode is not blocking, the whole screen is hidden and handleUnlock runs in the
        // lifecycle scope. The switch below is still set either way.
        if (!sp.isDevModeBlocking()) {
            binding.root.visibility = View.GONE
            lifecycleScope.launch {
                handleUnlock()
            }
        }
        // A missing or non-strict value ("TRUE", "1") falls back to unchecked.
        binding.switcher.isChecked = input.value.perapp?.toBooleanStrictOrNull() ?: false
    }

    override fun getInputForTasker()
            = ValueHolder(
                SetPerAppInput(binding.switcher.isChecked.toString())
        )
}
