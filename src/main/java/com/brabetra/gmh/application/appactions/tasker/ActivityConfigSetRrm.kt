/*
 * A Tasker plugin configuration screen for the refresh rate mode action. When Tasker hands over a
 * saved SetRRMInput, assignFromInput checks the matching radio button and enables the buttons
 * according to permission and device flags; inputForTasker reads the checked button back into an
 * integer. The Hilt component manager is created lazily and shared by generatedComponent and
 * initOnCreate, and onCreate must run initOnCreate before it touches the binding. The saved-state
 * holder fetched there is cleared in onDestroy.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingActivity
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig
import com.fenvolia.taskerpluginlibrary.input.TaskerInput
import com.brabetra.gmh.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import databinding.ActivityConfigSetRrmBinding
import app.battery2.DeviceFlags
import app.viewmodel.live.ComponentUtils
import app.listeners.TaskerActionSession
import holder.ComponentHolder
import app.flow.AppPrefsHelper
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as SavedStateHolder
import javax.inject.Inject

class ActivityConfigSetRrm: BaseBindingActivity<ActivityConfigSetRrmBinding, SetRRMInput>(), ComponentHolder {

    /**
     * Set only in initOnCreate and cleared in onDestroy, so it stays null if onCreate never ran.
     */
    var savedStateHolder: SavedStateHolder? = null

    /**
     * Volatile so that the unlocked first null check in componentManager() sees a fully built
     * instance published by another thread.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null

    @Inject lateinit var sp: AppPrefsHelper

    val lock = Any()

    /**
     * Guards against injecting twice if the context-available callback is delivered more than
     * once.
     */
    var injected = false

    init {
        // Field injection runs once, as soon as a context is available.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                app.listeners.ActivityInjector(this, 11).onContextAvailable(this)
            }
        }
    }

    override fun createController(config: TaskerPluginConfig<SetRRMInput>) = TaskerActionSession(config, 10)

    override fun inflateBinding(inflater: LayoutInflater): ActivityConfigSetRrmBinding {
        return ActivityConfigSetRrmBinding.inflate(inflater)
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from each creating one.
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

    /**
     * Calls super.onCreate first, so the base activity is set up before the component manager is
     * created and its holder is read; a holder reporting invalid gets the default creation extras.
     */
    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentManager().savedStateHandleHolder
        savedStateHolder = holder
        if (holder.isInvalid()) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun assignFromInput(input: TaskerInput<SetRRMInput>){
        with(binding) {

            val isDevMode = sp.isDevModeBlocking()

            val allowHighRefreshRate = isDevMode || DeviceFlags.hasHighRefreshRate

            // Stored codes: 1 is adaptive, 2 is high and 0 is standard; any other value checks
            // nothing, so the group keeps whatever state it had.
            when (input.regular.rrm){
                1 -> rbAdaptive
                2 -> rbHigh
                0 -> rbStandard
                else -> null
            }?.isChecked = true


            // Checks whether this process and uid hold WRITE_SECURE_SETTINGS.
            val hasChanger: Boolean =  ((checkPermission(
                Manifest.permission.WRITE_SECURE_SETTINGS,
                Process.myPid(),
                Process.myUid()
            ) == PackageManager.PERMISSION_GRANTED))

            // Without the permission the info view shows and all three options are disabled. Only
            // the adaptive option also needs dev mode or the high refresh rate flag, so with
            // permission but neither of those, adaptive stays disabled.
            info.visibility = if (!hasChanger) View.VISIBLE else View.GONE
            rbStandard.isEnabled = hasChanger
            rbAdaptive.isEnabled = hasChanger && allowHighRefreshRate
            rbHigh.isEnabled = hasChanger

        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ComponentUtils.createFactory(this, super.defaultViewModelProviderFactory)

    override val inputForTasker: TaskerInput<SetRRMInput>
        get() {
            // Inverse of the mapping in assignFromInput; the standard button and no selection (-1)
            // both produce 0.
            val rb = binding.rgRefreshRateMode.checkedRadioButtonId
            val toReturn = SetRRMInput(
                when (rb) {
                    R.id.rb_adaptive -> 1
                    R.id.rb_high -> 2
                    else -> 0
                }
            )
            return TaskerInput(toReturn)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)
        binding.root.apply {
            setTitle(getString(R.string.rrm))
            setSubtitle(getString(R.string.app_name))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe call, because the holder is null when initOnCreate did not run.
        savedStateHolder?.clear()
    }

}
