/*
 * Shows a screen with three sliders whose values appear as percentages and are handed with the
 * view model to applySliderValues when a drag ends. onCreate must run first: through
 * onCreateInternal it starts the base activity and the injection state, then checks that every
 * required view exists, builds the binding and starts two lifecycle coroutines. onProgressChanged
 * updates the text beside the moved slider. onStopTrackingTouch reads the view model's current
 * state to decide whether the three values differ or all repeat the first slider. The component
 * manager, saved-state holder and context listener at the end set up injection for the activity
 * and its view model.
 */
package com.brabetra.gmh.ui.animod

import app.listeners.ActivityInjector
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SeslSeekBar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.brabetra.gmh.R
import dev.oneuiproject.oneui.layout.ToolbarLayout
import dev.oneuiproject.oneui.widget.RoundedLinearLayout
import dev.oneuiproject.oneui.widget.SeekBarPlus
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.animod.AniModViewModel
import kotlinx.coroutines.launch
import app.viewmodel.live.ComponentUtils
import app.binding.AniModBinding as BrimeNoFoldBinding
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.math.roundToInt

class AniModActivity : AppCompatActivity(), SeslSeekBar.OnSeekBarChangeListener, GeneratedComponentManager<Any> {
    lateinit var binding: BrimeNoFoldBinding
    val viewModel: AniModViewModel by viewModels()

    /**
     * This override never calls super.onCreate itself: onCreateInternal does that and prepares the
     * saved-state holder, so it has to come before any layout work or view model access. If any
     * lookup below returns null, control skips the final return and reaches the throw, so the
     * activity never goes on without a complete binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateInternal(savedInstanceState)
        // The layout is inflated without a parent so that its root can later be passed to
        // setContentView; that root is also used as the toolbar layout.
        val inflatedView: View = layoutInflater.inflate(R.layout.activity_animod, null, false)
        // Holds the id of the view being looked up so a missing one can be reported
        var missingId = R.id.advanceAnimOptionContainer
        val advanceAnimOptionContainer = ViewBindings.findChildViewById<RelativeLayout>(inflatedView, R.id.advanceAnimOptionContainer)
        if (advanceAnimOptionContainer != null) {
            // Each step sets missingId before its lookup, so the id left behind when a lookup
            // fails is the one that was absent; for example, if cl_animod_ops is missing,
            // missingId still holds cl_animod_ops when the throw is reached.
            missingId = R.id.cl_animod_ops
            // This view, the scroll view, the two dividers and the summary texts are only checked
            // for presence and are not kept in the binding.
            if (ViewBindings.findChildViewById<RoundedLinearLayout>(inflatedView, R.id.cl_animod_ops) != null) {
                missingId = R.id.nsv
                if (ViewBindings.findChildViewById<NestedScrollView>(inflatedView, R.id.nsv) != null) {
                    missingId = R.id.sb_anim_dur_val
                    val animDurSlider = ViewBindings.findChildViewById<SeekBarPlus>(inflatedView, R.id.sb_anim_dur_val)
                    if (animDurSlider != null) {
                        missingId = R.id.sb_transition_scale_val
                        val transitionScaleSlider = ViewBindings.findChildViewById<SeekBarPlus>(inflatedView, R.id.sb_transition_scale_val)
                        if (transitionScaleSlider != null) {
                            missingId = R.id.sb_window_scale_val
                            val windowScaleSlider = ViewBindings.findChildViewById<SeekBarPlus>(inflatedView, R.id.sb_window_scale_val)
                            if (windowScaleSlider != null) {
                                // The layout root must be a ToolbarLayout; any other root makes
                                // this cast throw instead of the missing-view exception.
                                val toolbarLayout = inflatedView as ToolbarLayout
                                missingId = R.id.transitionScaleDivider
                                if (ViewBindings.findChildViewById<View>(inflatedView, R.id.transitionScaleDivider) != null) {
                                    missingId = R.id.tv_anim_dur_label
                                    val animDurLabel = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.tv_anim_dur_label)
                                    if (animDurLabel != null) {
                                        missingId = R.id.tv_anim_dur_val
                                        val animDurValue = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.tv_anim_dur_val)
                                        if (animDurValue != null) {
                                            missingId = R.id.tv_anim_summary
                                            val animSummary = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.tv_anim_summary)
                                            if (animSummary != null) {
                                                missingId = R.id.tv_animod_note
                                                val animodNote = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.tv_animod_note)
                                                if (animodNote != null) {
                                                    missingId = R.id.tv_transition_scale_label
                                                    val transitionScaleLabel = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.tv_transition_scale_label)
                                                    if (transitionScaleLabel != null) {
                                                        missingId = R.id.tv_transition_scale_summary
                                                        if (ViewBindings.findChildViewById<TextView>(inflatedView, R.id.tv_transition_scale_summary) != null) {
                                                            missingId = R.id.tv_transition_scale_val
                                                            val transitionScaleValue = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.tv_transition_scale_val)
                                                            if (transitionScaleValue != null) {
                                                                missingId = R.id.tv_window_scale_label
                                                                if (ViewBindings.findChildViewById<TextView>(inflatedView, R.id.tv_window_scale_label) != null) {
                                                                    missingId = R.id.tv_window_scale_summary
                                                                    if (ViewBindings.findChildViewById<TextView>(inflatedView, R.id.tv_window_scale_summary) != null) {
                                                                        missingId = R.id.tv_window_scale_val
                                                                        val windowScaleValue = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.tv_window_scale_val)
                                                                        if (windowScaleValue != null) {
                                                                            missingId = R.id.windowScaleDivider
                                                                            if (ViewBindings.findChildViewById<View>(inflatedView, R.id.windowScaleDivider) != null) {
                                                                                // The root is passed twice, once as the binding's
                                                                                // root and once as its toolbar, and the arguments
                                                                                // are matched by position, so their order has to
                                                                                // follow the binding's constructor.
                                                                                binding = BrimeNoFoldBinding(toolbarLayout, advanceAnimOptionContainer, animDurSlider, transitionScaleSlider, windowScaleSlider,
                                                                                    toolbarLayout, animDurLabel, animDurValue, animSummary, animodNote,
                                                                                    transitionScaleLabel, transitionScaleValue, windowScaleValue)
                                                                                setContentView(toolbarLayout)
                                                                                // Both coroutines run in lifecycleScope, so they are
                                                                                // cancelled when the activity is destroyed, and they
                                                                                // start only after binding has been assigned.
                                                                                lifecycleScope.launch {
                                                                                    runBackgroundTask(this@AniModActivity, BACKGROUND_WORK)
                                                                                }
                                                                                lifecycleScope.launch {
                                                                                    collectFlow(this@AniModActivity, UI)
                                                                                }
                                                                                // Returning here is the only way out of onCreate
                                                                                // that avoids the exception below.
                                                                                return
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full name in the form package:type/entry, so the message
        // names the view that was missing.
        val resourceName = inflatedView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The seek bar's id picks which text field shows the new value; any other id is ignored. The
     * rounding chain leaves an integer progress unchanged, so progress 37 becomes the text 37
     * formatted into the percent string.
     */
    override fun onProgressChanged(seekBar: SeslSeekBar, progress: Int, fromUser: Boolean) {
        when (seekBar.id) {
            R.id.sb_anim_dur_val -> binding.lowbatHzFolded.text = getString(R.string.percent, (((progress / 1f).roundToInt() * 1f).toInt().toString()))
            R.id.sb_transition_scale_val -> binding.psmHzFolded.text = getString(R.string.percent, (((progress / 1f).roundToInt() * 1f).toInt().toString()))
            R.id.sb_window_scale_val -> binding.psmSliderFolded.text = getString(R.string.percent, (((progress / 1f).roundToInt() * 1f).toInt().toString()))
        }
    }

    override fun onStartTrackingTouch(seekBar: SeslSeekBar) {
        //Unimplemented
    }

    /**
     * Runs when the user lets go of a slider and sends all three values at once, not only the one
     * that moved. The values are read from the binding's slider fields rather than from the
     * seekBar argument, so the result does not depend on which slider was touched.
     */
    override fun onStopTrackingTouch(seekBar: SeslSeekBar) {
        val state = viewModel.source.state.value
        // A null state, before the source has produced a value, takes the same path as
        // psmDynAvailable being false.
        if (state != null && state.psmDynAvailable) {
            val normal = ((binding.npmSlider.progress / 1f).roundToInt() * 1f)
            val psm = ((binding.psmSlider.progress / 1f).roundToInt() * 1f)
            val psmFolded = ((binding.npmSliderFolded.progress / 1f).roundToInt() * 1f)

            // The update runs in the view model's scope, so it carries on after this callback
            // returns and is not cancelled with the activity's lifecycleScope.
            viewModel.viewModelScope.launch {
                applySliderValues(viewModel, normal, psm, psmFolded)
            }
        } else {
            // Without the separate options every scale takes the first slider's value
            val normal = ((binding.npmSlider.progress / 1f).roundToInt() * 1f)
            // For example, a first slider at progress 120 sends 120.0 as all three arguments.
            viewModel.viewModelScope.launch {
                applySliderValues(viewModel, normal, normal, normal)
            }
        }
    }

    /**
     * The listeners are cleared before onDestroyInternal runs the base onDestroy, so these sliders
     * stop calling back into this activity before teardown. The null is cast so the call resolves
     * to the listener-type overload.
     */
    override fun onDestroy() {
        binding.npmSlider.setOnSeekBarChangeListener(null as SeslSeekBar.OnSeekBarChangeListener?)
        binding.psmSlider.setOnSeekBarChangeListener(null as SeslSeekBar.OnSeekBarChangeListener?)
        binding.npmSliderFolded.setOnSeekBarChangeListener(null as SeslSeekBar.OnSeekBarChangeListener?)
        onDestroyInternal()
    }

    //region [HiltBoilerPlate]
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ComponentUtils.createFactory(this, super.defaultViewModelProviderFactory)
    /**
     * Returns the component built by the lazily created component manager.
     */
    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }
    /**
     * Double-checked locking: the unlocked check skips the lock once a manager exists, and the
     * second check inside the lock stops two threads from both creating one, so every call returns
     * the same instance.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) { if (componentManager == null) { componentManager = ActivityComponentManager(this) } }
        }
        return componentManager!!
    }
    /**
     * Calls AppCompatActivity.onCreate directly because this class overrides onCreate; the context
     * listener added in init is dispatched during that call. When the holder reports itself
     * invalid it receives the default view model creation extras, which has to happen before the
     * view model is first used.
     */
    fun onCreateInternal(savedInstanceState: Bundle?) {
        super<AppCompatActivity>.onCreate(savedInstanceState)
        this.helper = componentManager().savedStateHandleHolder
        if (this.helper!!.isInvalid) { this.helper!!.setExtras(this.defaultViewModelCreationExtras) }
    }
    /**
     * The base onDestroy runs first, then the saved-state holder is cleared; the null check covers
     * a helper that was never set.
     */
    fun onDestroyInternal() {
        super<AppCompatActivity>.onDestroy()
        if (this.helper != null) { this.helper!!.clear() }
    }
    /**
     * Written under the lock but read without it, so it is volatile to make a fully assigned
     * manager visible to other threads.
     */
    @Volatile private var componentManager: ActivityComponentManager? = null
    private val lock = Any()
    var helper: SavedStateHandleHolder? = null
    var initialized = false

    /**
     * Registered at construction so the injector callback runs as soon as the activity has a
     * context, before the rest of onCreate's body.
     */
    init {
        addOnContextAvailableListener(ActivityInjector.animodActivity(this))
    }
    //endregion [HiltBoilerPlate]

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
