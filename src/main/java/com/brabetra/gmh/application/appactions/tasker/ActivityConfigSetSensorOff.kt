/*
 * A Tasker plugin configuration screen for the automatic sensors-off action, which stores its
 * choice as a numeric string from "0" to "3". assignFromInput first asks the injected helper for
 * access in a lifecycle coroutine. With access it checks the radio button matching the saved
 * state; without it, it shows a permission dialog from the companion object and leaves the buttons
 * alone. inputForTasker turns the checked button back into the string. Component manager setup,
 * injection and saved-state handling follow the same order as the refresh rate screen:
 * initOnCreate, then binding, then clearing in onDestroy.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import bundles.BundleUtils
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig
import com.fenvolia.taskerpluginlibrary.input.TaskerInput
import com.brabetra.gmh.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import ib.DialogContents
import app.binding.SensorsOffBinding as ActivityConfigSetSensorsoffBinding
import app.battery2.SensorManagerHolder as SensorsOffHelper
import app.dialog.DialogContentFragment
import app.viewmodel.live.ComponentUtils
import app.listeners.TaskerActionSession
import holder.ComponentHolder
import kotlinx.coroutines.launch
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as SavedStateHolder
import javax.inject.Inject

class ActivityConfigSetSensorOff: BaseBindingActivity<ActivityConfigSetSensorsoffBinding, SetSensorsOffInput>(),
    ComponentHolder {

    /**
     * Assigned in initOnCreate and cleared in onDestroy.
     */
    var savedStateHolder: SavedStateHolder? = null

    /**
     * Volatile for the double-checked creation in componentManager().
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null

    @Inject
    lateinit var prefs: SensorsOffHelper

    val lock = Any()

    /**
     * Keeps field injection to one run per activity instance.
     */
    var injected = false

    init {
        // Field injection runs once, as soon as a context is available.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                app.listeners.ActivityInjector(this, 12).onContextAvailable(this)
            }
        }
    }

    override fun createController(config: TaskerPluginConfig<SetSensorsOffInput>) = TaskerActionSession(config, 12)

    override fun inflateBinding(inflater: LayoutInflater): ActivityConfigSetSensorsoffBinding {
        return ActivityConfigSetSensorsoffBinding.inflate(inflater)
    }

    /**
     * The outer null check avoids locking after creation, and the inner check under lock prevents
     * creating the manager twice.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentManager().savedStateHandleHolder
        savedStateHolder = holder
        if (holder.isInvalid()) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    /**
     * A null or non-numeric state falls back to DEFAULT_STATE. For example "2" checks
     * rivTurnOnTile, "abc" becomes 0 and checks rivDisable, and "7" matches no button, so nothing
     * is checked.
     */
    override fun assignFromInput(input: TaskerInput<SetSensorsOffInput>){
        val applyInput = {
            with(binding) {

                when (input.regular.state?.toIntOrNull() ?: DEFAULT_STATE) {
                    0 -> rivDisable
                    1 -> rivEnable
                    2 -> rivTurnOnTile
                    3 -> rivTurnOffTile
                    else -> null
                }?.isChecked = true

            }
        }
        val onAccessChecked = { hasAccess: Boolean ->
            if (hasAccess) applyInput() else showPermissionDialog(this)
        }
        // Runs on lifecycleScope, so the access check and its result are dropped if the activity
        // is destroyed first.
        lifecycleScope.launch {
            onAccessChecked(prefs.hasAccess())
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ComponentUtils.createFactory(this, super.defaultViewModelProviderFactory)

    /**
     * No selection gives a null state, which assignFromInput later reads as DEFAULT_STATE.
     */
    override val inputForTasker: TaskerInput<SetSensorsOffInput>
        get() {
            with(binding){
                val state = when (rvgSensorsOff.checkedRadioButtonId){
                    rivDisable.id -> "0"
                    rivEnable.id -> "1"
                    rivTurnOnTile.id -> "2"
                    rivTurnOffTile.id -> "3"
                    else -> null
                }

                val toReturn = SetSensorsOffInput(state)
                return TaskerInput(toReturn)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, because super.onCreate runs inside initOnCreate before the binding's
        // root is used.
        initOnCreate(savedInstanceState)
        binding.root.apply {
            title = getString(R.string.auto_sensors_off)
            subtitle = getString(R.string.app_name)
        }

        // The request key matches the last string placed in the permission dialog's arguments; the
        // callback is scoped to this activity's lifecycle and ignores the key and bundle.
        supportFragmentManager.setFragmentResultListener(
            "ActivityConfigSetSensorOff",
            this
        ) { _, _ -> }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHolder?.clear()
    }

    companion object {
        /**
         * Used when the saved state is null or does not parse as an integer; 0 selects rivDisable.
         */
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun showPermissionDialog(activity: ActivityConfigSetSensorOff){
            val accessRequired = activity.getString(R.string.acces_req)
            val enableInfo = activity.getString(R.string.enable_as_inf)
            val allow = activity.getString(R.string.allow)
            val dismiss = activity.getString(R.string.dismiss)
            val contents = DialogContents(enableInfo, accessRequired, allow, dismiss)
            DialogContentFragment()
                .apply {
                    arguments = BundleUtils.createBundle(
                        "whichDialog",
                        "",
                        "0X3",
                        "ActivityConfigSetSensorOff"
                    ).apply {
                        putParcelable("dialogContents", contents)
                    }
                }.show(activity.supportFragmentManager, null)
        }
    }
}
