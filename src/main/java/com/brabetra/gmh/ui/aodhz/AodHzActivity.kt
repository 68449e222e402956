/*
 * Shows a screen whose layout holds a range slider, a switch and labels, and ties them to
 * listeners and two lifecycle coroutines. onCreate first runs onCreateInternal for the base
 * activity and injection setup. It then checks each required view, builds the binding, registers a
 * fragment result listener and the slider's change listener, and starts the coroutines. onDestroy
 * releases the slider before the base teardown and then clears the saved-state holder, while the
 * component manager and context listener at the end set up injection.
 */
package com.brabetra.gmh.ui.aodhz

import app.listeners.ActivityInjector
import app.listeners.live.DispatchListener
import app.listeners.live.SliderValueListener
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.brabetra.gmh.R
import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider
import dev.oneuiproject.oneui.layout.ToolbarLayout
import dev.oneuiproject.oneui.widget.SwitchItemView
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import fb.AodHzViewModel
import kotlinx.coroutines.launch
import ui.widget.ComponentSettings
import app.viewmodel.live.ComponentUtils
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.lifecycle2.ServiceAwareActivity

class AodHzActivity : ServiceAwareActivity(), GeneratedComponentManager<Any> {
    lateinit var binding: ComponentSettings
    val viewModel: AodHzViewModel by viewModels()

    /**
     * If any required view is missing, control falls through to the throw below, which names the
     * id held in missingId at that point; the nested checks run in the same order as the
     * assignments to missingId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateInternal(savedInstanceState)
        val inflatedView: View = layoutInflater.inflate(R.layout.activity_so_hz, null, false)
        // Holds the id of the view being looked up so a missing one can be reported
        var missingId = R.id.lbl_sb_screen_off_hz
        val screenOffHzLabel = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.lbl_sb_screen_off_hz)
        if (screenOffHzLabel != null) {
            missingId = R.id.nsv
            if (ViewBindings.findChildViewById<NestedScrollView>(inflatedView, R.id.nsv) != null) {
                missingId = R.id.seek_bar_hz_so
                val hzSlider = ViewBindings.findChildViewById<GmhRangeSlider>(inflatedView, R.id.seek_bar_hz_so)
                if (hzSlider != null) {
                    missingId = R.id.sw_aod_hz_ioc
                    val aodHzSwitch = ViewBindings.findChildViewById<SwitchItemView>(inflatedView, R.id.sw_aod_hz_ioc)
                    if (aodHzSwitch != null) {
                        // The root must be a ToolbarLayout; it is passed twice to the binding, as
                        // root and as toolbar, with the arguments matched by position to the
                        // binding's constructor.
                        val toolbarLayout = inflatedView as ToolbarLayout
                        missingId = R.id.tv_screen_off_hz
                        val screenOffHzValue = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.tv_screen_off_hz)
                        if (screenOffHzValue != null) {
                            binding = ComponentSettings(toolbarLayout, screenOffHzLabel, hzSlider, aodHzSwitch, toolbarLayout, screenOffHzValue, 6)
                            setContentView(toolbarLayout)

                            // With this activity as lifecycle owner, results under the key
                            // SoHzActivity are delivered only while it is at least started, and
                            // the listener is removed when it is destroyed.
                            supportFragmentManager.setFragmentResultListener("SoHzActivity", this, DispatchListener.confirmDialog(this))

                            val rng = binding.rangeSlider
                            rng.setRangeMode(false)
                            rng.setOnRangeChangeListener(SliderValueListener.offHz(this))
                            // Both coroutines are cancelled with the activity's lifecycle and
                            // start only after the binding and both listeners are in place.
                            lifecycleScope.launch {
                                runBackgroundTask(this@AodHzActivity, BACKGROUND_WORK)
                            }
                            lifecycleScope.launch {
                                collectFlow(this@AodHzActivity, UI)
                            }
                            return
                        }
                    }
                }
            }
        }
        val resourceName = inflatedView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The slider is released while binding still holds it, before onDestroyInternal runs the base
     * onDestroy.
     */
    override fun onDestroy() {
        binding.rangeSlider.release()
        onDestroyInternal()
    }

    //region [HiltBoilerPlate]
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ComponentUtils.createFactory(this, super.defaultViewModelProviderFactory)
    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }
    /**
     * Lazily creates a single manager per activity, using double-checked locking on the volatile
     * field so concurrent first calls still share one instance.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) { if (componentManager == null) { componentManager = ActivityComponentManager(this) } }
        }
        return componentManager!!
    }
    /**
     * Calls ServiceAwareActivity.onCreate directly, since this class overrides onCreate, and gives
     * an invalid saved-state holder the default creation extras before the view model is used.
     */
    fun onCreateInternal(savedInstanceState: Bundle?) {
        super<ServiceAwareActivity>.onCreate(savedInstanceState)
        this.helper = componentManager().savedStateHandleHolder
        if (this.helper!!.isInvalid) { this.helper!!.setExtras(this.defaultViewModelCreationExtras) }
    }
    fun onDestroyInternal() {
        super<ServiceAwareActivity>.onDestroy()
        if (this.helper != null) { this.helper!!.clear() }
    }
    @Volatile private var componentManager: ActivityComponentManager? = null
    private val lock = Any()
    var helper: SavedStateHandleHolder? = null
    var initialized = false

    /**
     * Registers the injector callback at construction so it runs once the context becomes
     * available during the base onCreate.
     */
    init {
        addOnContextAvailableListener(ActivityInjector.aodhzActivity(this))
    }
    //endregion [HiltBoilerPlate]

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
