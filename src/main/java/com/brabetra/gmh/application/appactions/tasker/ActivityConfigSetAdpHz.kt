/*
 * Configures a Tasker action that stores refresh-rate ranges as "min-max" strings: three ranges
 * (npm, psm, lowbat), plus three more for the second screen on foldable dual-display devices.
 * assignFromInput parses the stored strings, or falls back to HzControlPrefs defaults, and
 * inflates either the fold or the normal slider layout into brimeNoContainer. It then fills the
 * range sliders and labels and attaches one shared SliderValueListener. inputForTasker reads the
 * same sliders back into SetAdpHzInput, and onDestroy releases their listeners. All three choose
 * the layout from DeviceFlags.isFoldableDualDisplay, so they agree on which binding exists.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig
import com.fenvolia.taskerpluginlibrary.input.TaskerInput
import com.brabetra.gmh.R
import com.brabetra.gmh.ui._core.views.widget.labelValues
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.binding.BrimeNoBinding
import app.binding.BrimeNoFoldBinding
import app.binding.BrimeNoNormBinding
import app.binding.addOnRangeChangeListener
import app.binding.isRangeMode
import app.binding.labelValues
import app.binding.releaseListeners
import app.binding.selectedValues
import app.binding.setSelectedValues
import app.battery2.DeviceFlags
import app.flow.AppPrefsHelper
import app.flow.DevProfilesHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.listeners.ActivityInjector
import app.listeners.live.SliderValueListener
import app.listeners.TaskerActionSession
import app.prefs.HzControlPrefs
import app.prefs.SettingsController

class ActivityConfigSetAdpHz : BaseBindingActivity<BrimeNoBinding, SetAdpHzInput>(), GeneratedComponentManager<Any> {
    var injected = false
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()

    init {
        // androidx fires context-available listeners from the superclass onCreate, which
        // setupOnCreate reaches.
        addOnContextAvailableListener(ActivityInjector(this, 1))
    }


    /**
     * Null until setupOnCreate stores the holder, which is why onDestroy clears it with a safe
     * call.
     */
    private var taskerHelper: SavedStateHandleHolder? = null


    /**
     * Its profiles list supplies the labels of the main sliders and its activeProfiles list those
     * of the folded sliders; both are read with an unchecked cast to List<Float>.
     */
    @Inject
    lateinit var supportedHzProvider: DevProfilesHolder

    /**
     * Double-checked locking: the first null check skips the lock once the manager exists, and the
     * second stops two threads that both saw null from creating two managers.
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

    /**
     * Wraps the superclass factory, so ViewModels are created through the activity's generated
     * component.
     */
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

    override fun inflateBinding(inflater: LayoutInflater): BrimeNoBinding = BrimeNoBinding.inflate(inflater)

    override fun createController(config: TaskerPluginConfig<SetAdpHzInput>) = TaskerActionSession(config, 0)


    @Inject
    lateinit var hzConfig: SettingsController

    /** The same settings source under the name the finish action (HiHzFinishAction/AdpHzFinishAction) reads. */
    val defaultProfRepo: SettingsController get() = hzConfig

    @Inject
    lateinit var sp: AppPrefsHelper

    private lateinit var bindingFold: BrimeNoFoldBinding
    private lateinit var bindingNorm: BrimeNoNormBinding

    /**
     * The first access blocks the calling thread until hzConfig.flow emits. It is only reached
     * when an input field is null, so fully populated input never blocks. NONE locking relies on
     * every access coming from assignFromInput.
     */
    private val defaults : HzControlPrefs by lazy(LazyThreadSafetyMode.NONE) { runBlocking{hzConfig.flow.first()} }

    @SuppressLint("SetTextI18n")
    private fun setRangeLabel(view: TextView, start: Float, end: Float){
        // toInt truncates, so start 60.0 and end 120.5 fill the format argument with "60 - 120".
        view.text = getString(R.string.val_hz_s, "${start.toInt()} - ${end.toInt()}")
    }

    // BrimeNoNormBinding holds its labels as View.
    private fun setRangeLabel(view: View, start: Float, end: Float) = setRangeLabel(view as TextView, start, end)

    /**
     * Both bindings are lateinit and exactly one is inflated here. inputForTasker and onDestroy
     * read that same binding, so this must run before either of them.
     */
    override fun assignFromInput(input: TaskerInput<SetAdpHzInput>) {
        // Without dev mode the root is hidden and finish is queued on lifecycleScope rather than
        // run inline; the setup below still runs and fills the hidden views.
        if (!sp.isDevModeBlocking()) {
            binding.root.isVisible = false
            lifecycleScope.launch {
                finish()
            }
        }
        // These rows of the shared layout belong to other actions and stay hidden here.
        binding.llLimitTypingSeparator.isVisible = false
        binding.llLimitTyping.isVisible = false
        binding.separatorSwQs.isVisible = false
        binding.frameSwQs.isVisible = false
        binding.llAdpModOpts.isVisible = false
        binding.llAdpModOptsSeparator.isVisible = false
        val devHz = supportedHzProvider.profiles.value as List<Float>
        // An empty profile list gives 60f for both bounds, so validHzList is then empty.
        val maxHz = devHz.maxOrNull() ?: 60f
        val minHz = devHz.minOrNull() ?: 60f
        val input = (input.regular as SetAdpHzInput)
        // Stored ranges have the form "min-max"; saved defaults apply when absent
        val npmHz = when (val currentData = input.adpHzNpm){
            null -> defaults.run { smoothing..sensitivity }
            else -> {
                // split cuts at every "-", and only parts 0 and 1 are used. For example,
                // "60.0-120.0" gives ["60.0", "120.0"], which becomes 60.0..120.0.
                val split = currentData.split("-")
                split[0].toFloat()..split[1].toFloat() }
        }
        val psmHz = when (val currentData = input.adpHzPsm){
            null -> defaults.run { threshold..minLevel }
            else -> {
                val split = currentData.split("-")
                split[0].toFloat()..split[1].toFloat() }
        }
        val lowbatHz = when (val currentData = input.adpHzLb){
            null -> defaults.run { maxLevel..powerX }
            else -> {
                val split = currentData.split("-")
                split[0].toFloat()..split[1].toFloat() }
        }

        // Built once and shared as the label list by every main-screen slider.
        val validHzList = devHz.filter { it in minHz..maxHz }


        if (DeviceFlags.isFoldableDualDisplay) {
            // bindingFold is initialised only in this branch and bindingNorm only in the else
            // branch.
            bindingFold = BrimeNoFoldBinding.inflate(layoutInflater, binding.brimeNoContainer)

            // The folded ranges use other HzControlPrefs fields as their defaults,
            // rangeEnd..tiltX, tiltY..tiltZ and wheelX..wheelY, parsed the same way as the main
            // ranges.
            val npmHzFld = when (val currentData = input.adpHzNpmF){
                null -> defaults.run { rangeEnd..tiltX }
                else -> {
                    val split = currentData.split("-")
                    split[0].toFloat()..split[1].toFloat() }
            }

            val psmHzFld = when (val currentData = input.adpHzPsmF){
                null -> defaults.run { tiltY..tiltZ }
                else -> {
                    val split = currentData.split("-")
                    split[0].toFloat()..split[1].toFloat() }
            }

            val lowbatHzFld = when (val currentData = input.adpHzLbF){
                null -> defaults.run { wheelX..wheelY }
                else -> {
                    val split = currentData.split("-")
                    split[0].toFloat()..split[1].toFloat() }
            }

            // Each slider gets its label list, then the stored range, then range mode, and its
            // text label shows the same range.
            bindingFold.npmSlider.labelValues = validHzList
            bindingFold.npmSlider.setSelectedValues(npmHz.start, npmHz.endInclusive)
            bindingFold.npmSlider.isRangeMode = true
            setRangeLabel(bindingFold.npmHz, npmHz.start, npmHz.endInclusive)

            bindingFold.psmSlider.labelValues = validHzList
            bindingFold.psmSlider.setSelectedValues(psmHz.start, psmHz.endInclusive)
            bindingFold.psmSlider.isRangeMode = true
            setRangeLabel(bindingFold.psmHz, psmHz.start, psmHz.endInclusive)

            bindingFold.lowbatSlider.labelValues = validHzList
            bindingFold.lowbatSlider.setSelectedValues(lowbatHz.start, lowbatHz.endInclusive)
            bindingFold.lowbatSlider.isRangeMode = true
            setRangeLabel(bindingFold.lowbatHz, lowbatHz.start, lowbatHz.endInclusive)


            // The folded sliders take their labels from activeProfiles instead of profiles, again
            // with a 60f fallback for an empty list.
            val activesWithRef = supportedHzProvider.activeProfiles.value as List<Float>
            val activeMaxHz = activesWithRef.maxOrNull() ?: 60f
            val activeMinHz = activesWithRef.minOrNull() ?: 60f
            val activeHzList = activesWithRef.filter { it in activeMinHz..activeMaxHz }

            bindingFold.npmSliderFolded.labelValues = activeHzList
            bindingFold.npmSliderFolded.setSelectedValues(npmHzFld.start, npmHzFld.endInclusive)
            bindingFold.npmSliderFolded.isRangeMode = true
            setRangeLabel(bindingFold.npmHzFolded, npmHzFld.start, npmHzFld.endInclusive)

            bindingFold.psmSliderFolded.labelValues = activeHzList
            bindingFold.psmSliderFolded.setSelectedValues(psmHzFld.start, psmHzFld.endInclusive)
            bindingFold.psmSliderFolded.isRangeMode = true
            setRangeLabel(bindingFold.psmHzFolded, psmHzFld.start, psmHzFld.endInclusive)

            bindingFold.lowbatSliderFolded.labelValues = activeHzList
            bindingFold.lowbatSliderFolded.setSelectedValues(lowbatHzFld.start, lowbatHzFld.endInclusive)
            bindingFold.lowbatSliderFolded.isRangeMode = true
            setRangeLabel(bindingFold.lowbatHzFolded, lowbatHzFld.start, lowbatHzFld.endInclusive)

        } else {
            // On single-screen devices only the three main ranges are shown, and the folded fields
            // of the input are ignored.
            bindingNorm = BrimeNoNormBinding.inflate(layoutInflater, binding.brimeNoContainer)

            bindingNorm.rsHzNpm.labelValues = validHzList
            bindingNorm.rsHzNpm.setSelectedValues(npmHz.start, npmHz.endInclusive)
            bindingNorm.rsHzNpm.isRangeMode = true
            setRangeLabel(bindingNorm.tvNpmHz, npmHz.start, npmHz.endInclusive)

            bindingNorm.rsHzPsm.labelValues = validHzList
            bindingNorm.rsHzPsm.setSelectedValues(psmHz.start, psmHz.endInclusive)
            bindingNorm.rsHzPsm.isRangeMode = true
            setRangeLabel(bindingNorm.tvPsmHz, psmHz.start, psmHz.endInclusive )

            bindingNorm.rsHzLowbat.labelValues = validHzList
            bindingNorm.rsHzLowbat.setSelectedValues(lowbatHz.start, lowbatHz.endInclusive)
            bindingNorm.rsHzLowbat.isRangeMode = true
            setRangeLabel(bindingNorm.tvLowbatHz, lowbatHz.start, lowbatHz.endInclusive)
        }

        // One listener instance serves every slider. It is attached only after all initial values
        // are set, so no listener is registered when setSelectedValues runs above.
        val listener = SliderValueListener(0, this)

        if (DeviceFlags.isFoldableDualDisplay) {
            bindingFold.npmSlider.addOnRangeChangeListener(listener)
            bindingFold.psmSlider.addOnRangeChangeListener(listener)
            bindingFold.lowbatSlider.addOnRangeChangeListener(listener)
            bindingFold.npmSliderFolded.addOnRangeChangeListener(listener)
            bindingFold.psmSliderFolded.addOnRangeChangeListener(listener)
            bindingFold.lowbatSliderFolded.addOnRangeChangeListener(listener)
        } else {
            bindingNorm.rsHzNpm.addOnRangeChangeListener(listener)
            bindingNorm.rsHzPsm.addOnRangeChangeListener(listener)
            bindingNorm.rsHzLowbat.addOnRangeChangeListener(listener)
        }
    }
    
    /**
     * Each range is written as min then max of the selected values, so thumb order does not
     * matter. For example, [120.0, 60.0] becomes "60.0-120.0", which assignFromInput parses back
     * to 60.0..120.0. The constructor order is npm, npmF, psm, psmF, lowbat, lowbatF.
     */
    override val inputForTasker: TaskerInput<SetAdpHzInput>
        get() {
            if (DeviceFlags.isFoldableDualDisplay) {
                return TaskerInput(SetAdpHzInput(
                    bindingFold.npmSlider.selectedValues.let { "${it.minOrNull()}-${it.maxOrNull()}" },
                    bindingFold.npmSliderFolded.selectedValues.let { "${it.minOrNull()}-${it.maxOrNull()}" },
                    bindingFold.psmSlider.selectedValues.let { "${it.minOrNull()}-${it.maxOrNull()}" },
                    bindingFold.psmSliderFolded.selectedValues.let { "${it.minOrNull()}-${it.maxOrNull()}" },
                    bindingFold.lowbatSlider.selectedValues.let { "${it.minOrNull()}-${it.maxOrNull()}" },
                    bindingFold.lowbatSliderFolded.selectedValues.let { "${it.minOrNull()}-${it.maxOrNull()}" }
                ))
            } else {
                // The folded slots get null here; assignFromInput reads them only on foldable
                // devices.
                return TaskerInput(SetAdpHzInput(
                    bindingNorm.rsHzNpm.selectedValues.let { "${it.minOrNull()}-${it.maxOrNull()}" },
                    null,
                    bindingNorm.rsHzPsm.selectedValues.let { "${it.minOrNull()}-${it.maxOrNull()}" },
                    null,
                    bindingNorm.rsHzLowbat.selectedValues.let { "${it.minOrNull()}-${it.maxOrNull()}" },
                    null
                ))
            }
        }

    /**
     * setupOnCreate runs first so super.onCreate has completed before the toolbar is touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupOnCreate(savedInstanceState)
        binding.toolbar.apply {
            setTitle(getString(R.string.def_hz_adp))
            setSubtitle(getString(R.string.app_name))
        }
    }

    /**
     * Listeners are released before super.onDestroy, on the binding chosen by the same flag check
     * as in assignFromInput.
     */
    override fun onDestroy() {
        if (!DeviceFlags.isFoldableDualDisplay) {
            bindingNorm.rsHzNpm.releaseListeners()
            bindingNorm.rsHzPsm.releaseListeners()
            bindingNorm.rsHzLowbat.releaseListeners()
        } else {
            bindingFold.npmSlider.releaseListeners()
            bindingFold.psmSlider.releaseListeners()
            bindingFold.lowbatSlider.releaseListeners()
            bindingFold.npmSliderFolded.releaseListeners()
            bindingFold.psmSliderFolded.releaseListeners()
            bindingFold.lowbatSliderFolded.releaseListeners()
        }
        super.onDestroy()
        // The holder is cleared only after super.onDestroy has run.
        taskerHelper?.clear()
    }

    companion object{
        const val DEFAULT_INT = 0
    }

}
