/*
 * Configures a Tasker plugin action that sets quick doze mode and its maintenance window, stored
 * as one integer in SetQuickDozeInput. assignFromInput spreads that integer over the toolbar
 * switch, a toggle and a seek bar, and inputForTasker folds the widget states back into it. The
 * seek bar counts in steps of ten minutes, and updateMwiLabel keeps the text value in step with
 * it. Hilt parts are set up lazily: the component manager is built on first use, its saved-state
 * holder is fetched in onCreate and cleared in onDestroy.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SeslSeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import com.brabetra.gmh.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.binding.ActivityConfigSetQdmBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.listeners.ActionCoroutine
import app.listeners.live.SwitchToggleListener
import app.listeners.TaskerActionSession
import app.flow.AppPrefsHelper
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig as TaskerConfig
import com.fenvolia.taskerpluginlibrary.input.TaskerInput as ValueHolder

class ActivityConfigQuickDoze : BaseBindingActivity<ActivityConfigSetQdmBinding, SetQuickDozeInput>(),
    SeslSeekBar.OnSeekBarChangeListener, GeneratedComponentManager<Any> {

    companion object {
        const val INITIAL_MODE = 0
    }
    private var quickDozeHelper: SavedStateHandleHolder? = null

    init {
        // Injects the dependencies once a context is attached
        addOnContextAvailableListener {
            // The flag keeps injection to a single run even if the context-available callback
            // fires again.
            if (!injected) {
                injected = true
                app.listeners.ActivityInjector(this, 0).onContextAvailable(this)
            }
        }
    }

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()

    private var injected = false

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock once the manager
     * exists.
     */
    fun getComponentManager(): ActivityComponentManager? {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                // Checked again under the lock so that two threads passing the outer check
                // together still create only one manager.
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager
    }

    override fun generatedComponent(): Any {
        return getComponentManager()!!.generatedComponent()
    }

    @Inject
    lateinit var sp: AppPrefsHelper
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    override  fun createController(config: TaskerConfig<SetQuickDozeInput>): TaskerActionSession {return TaskerActionSession(config, 9)}

    // -1: quick doze off, 0: no maintenance window, otherwise the window in minutes
    override val inputForTasker: ValueHolder<SetQuickDozeInput> get() {
        // Switch off gives -1 whatever the other widgets show; switch on with the toggle checked
        // gives 0; switch on, toggle off and progress 8 gives 80.
        return ValueHolder(SetQuickDozeInput( if (binding.toolbar.switchBar.switch.isChecked)
            if (binding.switchItem.isChecked) 0 else (binding.seekBar.progress)*10
        else -1))
    }

    override fun assignFromInput(input: ValueHolder<SetQuickDozeInput>) {
        // The method does not return here, so the widgets below are still set up while the layout
        // is hidden.
        if (!sp.isDevModeBlocking()) {
            binding.root.visibility = View.GONE
            lifecycleScope.launch (block = ActionCoroutine(hostActivity = this))
        }

        val activeNow = input.regular.qdm
        // A null value is shown like 0, except that the seek bar progress and label are left as
        // the layout set them.
        if (activeNow == null){
            binding.toolbar.switchBar.isChecked = true
            binding.switchItem.isEnabled = true
            binding.switchItem.isChecked = true
            binding.seekBar.isEnabled = false
            binding.mwiValue.isEnabled = false
            binding.mwiLabel.isEnabled = false
        }else if(activeNow == -1){
            binding.toolbar.switchBar.isChecked = false
            binding.switchItem.isEnabled = false
            binding.seekBar.isEnabled = false
            binding.mwiValue.isEnabled = false
            binding.mwiLabel.isEnabled = false
            // Seek bar and label are reset to 80 minutes (progress 8), so turning the switch back
            // on does not show a stale value.
            updateMwiLabel(80f)
            binding.seekBar.progress = 8
        }else if (activeNow == 0){
            binding.toolbar.switchBar.isChecked = true
            binding.switchItem.isEnabled = true
            binding.switchItem.isChecked = true
            binding.seekBar.isEnabled = false
            binding.mwiValue.isEnabled = false
            binding.mwiLabel.isEnabled = false
            binding.seekBar.progress = 8
            updateMwiLabel(80f)
        }else{
            binding.toolbar.switchBar.isChecked = true
            binding.switchItem.isEnabled = true
            binding.switchItem.isChecked = false
            binding.seekBar.isEnabled = true
            // Integer division truncates: 45 gives progress 4, which shows 40 on the bar while the
            // label still reads 45 until the bar moves.
            binding.seekBar.progress = (activeNow.toFloat()/10).toInt()
            binding.mwiValue.isEnabled = true
            binding.mwiLabel.isEnabled = true
            updateMwiLabel(activeNow.toFloat())
        }

        // Listeners are attached only after the state above is applied, so setting checked flags
        // and progress here does not fire them.
        binding.toolbar.switchBar.addOnSwitchChangeListener(SwitchToggleListener(this, 0))

        // The toggle does not change which widgets are enabled; it only rewrites the label from
        // the current progress.
        binding.switchItem.setOnCheckedChangedListener { _, _ ->
            updateMwiLabel(binding.seekBar.progress*10f)
        }

        binding.seekBar.setOnSeekBarChangeListener(this)
    }

    override fun onStartTrackingTouch(seekBar: SeslSeekBar) {}


    override fun onProgressChanged(seekBar: SeslSeekBar, progress: Int, fromUser: Boolean) {
        // Each step is ten minutes, e.g. progress 6 shows 60.
        updateMwiLabel(progress*10f)
    }

    override fun onStopTrackingTouch(seekBar: SeslSeekBar) {}

    private fun updateMwiLabel(mwi: Float){
        // toInt truncates, so the label always shows a whole number of minutes.
        binding.mwiValue.text = getString(R.string.mwi_label_d, mwi.toInt())
    }

    fun performCreate(savedInstanceState: Bundle?) {
        // The base onCreate runs before the holder is fetched, and extras are set only when the
        // holder reports itself invalid.
        super.onCreate(savedInstanceState)
        quickDozeHelper = getComponentManager()!!.savedStateHandleHolder
        if (quickDozeHelper!!.isInvalid)  quickDozeHelper!!.setExtras(defaultViewModelCreationExtras)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // performCreate runs first so the base setup is done before the toolbar title and subtitle
        // are set.
        performCreate(savedInstanceState)
        binding.toolbar.apply {
            title = getString(R.string.qdm)
            subtitle = getString(R.string.app_name)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null-safe call, because the holder is only assigned once performCreate has run.
        quickDozeHelper?.clear()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityConfigSetQdmBinding =
        ActivityConfigSetQdmBinding.inflate(layoutInflater)

}
