/*
 * Hosts a Tasker action configuration screen that sets high refresh-rate values for three cases
 * named Npm, Psm and low battery, with a second folded set on dual-display foldables.
 * assignFromInput reads the stored action input, gives each slider the device's supported Hz list
 * as its choices, selects either the input value or a stored default, and then attaches one shared
 * SliderValueListener. inputForTasker reads the sliders back into a SetHiHzInput.
 * DeviceFlags.isFoldableDualDisplay picks which of the two slider bindings is inflated, so
 * onDestroy and inputForTasker must take the same branch, because only that lateinit binding is
 * set. Hilt component set-up lives in componentManager and initOnCreate.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingActivity
import app.battery2.DeviceFlags
import app.binding.BrimeNoBinding
import app.binding.BrimeNoFoldBinding
import app.binding.BrimeNoNormBinding
import app.binding.getSelectedValues
import app.binding.labelValues
import app.binding.release
import app.binding.setOnRangeChangeListener
import app.binding.setRangeMode
import app.binding.setSelectedValues
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig as TaskerConfig
import app.flow.AppPrefsHelper
import app.flow.DevProfilesHolder
import app.listeners.ActivityInjector
import app.listeners.live.SliderValueListener
import app.listeners.TaskerActionSession
import app.prefs.HzControlPrefs
import app.prefs.SettingsController
import com.fenvolia.taskerpluginlibrary.input.TaskerInput as ValueHolder
import com.brabetra.gmh.R
import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider
import com.brabetra.gmh.ui._core.views.widget.labelValues
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class ActivityConfigSetHiHz : BaseBindingActivity<BrimeNoBinding, SetHiHzInput>(), GeneratedComponentManager<Any> {

    init {
        // Registered in init so it is in place before onCreate first reports the context as
        // available.
        addOnContextAvailableListener(
            ActivityInjector(
                this,
                3
            )
        )
    }

    companion object {
        const val initialState = 0
    }

    /**
     * Holds the Hilt component manager for double-checked lazy creation; it is volatile so a
     * manager written under the lock is seen by later unlocked reads.
     */
    @Volatile
    private var activityComponent: ActivityComponentManager? = null
    private val lock = Any()
    /**
     * Saved-state holder taken from the component manager in initOnCreate and cleared in
     * releaseOnDestroy.
     */
    private var taskerHelper: SavedStateHandleHolder? = null

    /**
     * Supplies the supported Hz list that every slider takes as its choices.
     */
    @Inject
    lateinit var supportedHzProvider: DevProfilesHolder

    @Inject
    lateinit var hzSettingsProvider: SettingsController

    /**
     * Its isDevModeBlocking result decides whether the screen stays open.
     */
    @Inject
    lateinit var sp: AppPrefsHelper

    /**
     * Only one of these two bindings is inflated, chosen by DeviceFlags.isFoldableDualDisplay in
     * assignFromInput; the other stays uninitialized for the life of the activity.
     */
    private lateinit var bindingFold: BrimeNoFoldBinding

    private lateinit var bindingNorm: BrimeNoNormBinding

    /** Source of the stored Hz defaults a missing Tasker value falls back to. */
    @Inject
    lateinit var hzConfig: SettingsController

    /** The same settings source under the name the finish action (HiHzFinishAction/AdpHzFinishAction) reads. */
    val defaultProfRepo: SettingsController get() = hzConfig

    private var componentInjected = false

    /**
     * Read only when a Tasker field is null, because the right side of the elvis operator is
     * evaluated only then. The first read blocks the calling thread until hzConfig.flow emits
     * once, and that value is kept for later reads. NONE adds no locking.
     */
    private val hzDefaults: HzControlPrefs by lazy(NONE) { runBlocking { hzConfig.flow.first() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs the base onCreate and the Hilt holder set-up before binding.toolbar is touched.
        initOnCreate(savedInstanceState)

        val toolbarLayout = binding.toolbar
        toolbarLayout.setTitle(getString(R.string.def_hz_hi))
        toolbarLayout.setSubtitle(getString(R.string.app_name))
    }

    override fun createController(config: TaskerConfig<SetHiHzInput>): TaskerActionSession {
        return TaskerActionSession(config, 2)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Returns the cached manager without locking when it is set; otherwise it creates the manager
     * under the lock, rechecking first so that two threads racing here end with one instance.
     */
    fun componentManager(): ActivityComponentManager {
        return activityComponent ?: synchronized(lock) {
            activityComponent ?: ActivityComponentManager(this).also {
                activityComponent = it
            }
        }
    }

    fun initOnCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run before the holder is read; when the holder reports isInvalid, it
        // is given the activity's default creation extras.
        super.onCreate(savedInstanceState)
        taskerHelper = componentManager().savedStateHandleHolder.apply {
            if (isInvalid) setExtras(defaultViewModelCreationExtras)
        }
    }

    /**
     * Kept separate so onDestroy can release the sliders before the base teardown runs and the
     * holder is cleared.
     */
    fun releaseOnDestroy(){
        super.onDestroy()
        taskerHelper?.clear()
    }

    override fun onDestroy() {
        // Must follow the same branch as assignFromInput, since only that branch's binding was
        // inflated; the fold layout has six sliders and the normal one has three.
        if (!DeviceFlags.isFoldableDualDisplay){
            bindingNorm.rsHzLowbat.release()
            bindingNorm.rsHzNpm.release()
            bindingNorm.rsHzPsm.release()
        }else{
            bindingFold.npmSlider.release()
            bindingFold.psmSlider.release()
            bindingFold.lowbatSlider.release()

            bindingFold.npmSliderFolded.release()
            bindingFold.psmSliderFolded.release()
            bindingFold.lowbatSliderFolded.release()
        }
        releaseOnDestroy()
    }

    override fun inflateBinding(inflater: LayoutInflater): BrimeNoBinding {
        return BrimeNoBinding.inflate(inflater)
    }

    override fun assignFromInput(input: ValueHolder<SetHiHzInput>){
        val config = input.regular
        // When isDevModeBlocking is false, the root is hidden and finishing is posted to
        // lifecycleScope; the rest of this method still runs and fills the sliders.
        if (!sp.isDevModeBlocking()){
            binding.root.visibility = View.GONE
            lifecycleScope.launch {
                finishAndRemoveTask()
            }
        }

        // The layout's typing-limit, quick-settings switch and adaptive-mode rows are hidden on
        // this screen.
        binding.llLimitTypingSeparator.visibility = View.GONE
        binding.llLimitTyping.visibility = View.GONE

        binding.separatorSwQs.visibility = View.GONE
        binding.frameSwQs.visibility = View.GONE

        binding.llAdpModOpts.visibility = View.GONE
        binding.llAdpModOptsSeparator.visibility = View.GONE

        // Expects the profiles value to be a list of Hz rates as Float.
        val hiHzChoices: List<Float> = supportedHzProvider.profiles.value as List<Float>

        // The bounds are the list's own smallest and largest values, and each is 60 when the list
        // is empty.
        val hiLimitIndex = hiHzChoices.minOrNull() ?: 60f
        val deviceHz = hiHzChoices.maxOrNull() ?: 60f

        val cfg = config as SetHiHzInput
        // A missing Tasker field falls back to the stored default. A present one is parsed with
        // toFloat, which throws NumberFormatException on text that is not a number; for example,
        // "120.0" gives 120f.
        val hzValueNpm = cfg.hiHzNpm?.toFloat() ?: hzDefaults.gainX
        val hzValuePsm = cfg.hiHzPsm?.toFloat() ?: hzDefaults.gainY
        val hzValueLowBat = cfg.hiHzLb?.toFloat() ?: hzDefaults.deadZone

        // With bounds taken from the same list, every entry passes: [60, 90, 120] gives bounds 60
        // and 120 and keeps all three, and an empty list stays empty.
        val filteredHiHzChoices = hiHzChoices.filter { (it <= deviceHz && it >= hiLimitIndex) }

        if (DeviceFlags.isFoldableDualDisplay) {
            // Inflated into binding.sliderContainer here, which sets the lateinit field that
            // onDestroy and inputForTasker read later.
            bindingFold = BrimeNoFoldBinding.inflate(layoutInflater, binding.sliderContainer)
            // The folded values fall back to their own stored defaults, independently of the
            // unfolded ones.
            val hzValueFoldNpm = cfg.hiHzNpmF?.toFloat() ?: hzDefaults.powerY
            val hzValueFoldPsm = cfg.hiHzPsmF?.toFloat() ?: hzDefaults.powerZ
            val hzValueFoldLowBat = cfg.hiHzLbF?.toFloat() ?: hzDefaults.rangeStart
            bindingFold.apply {
                //Non-Psm
                npmSlider.apply {
                    labelValues = filteredHiHzChoices
                    setSelectedValues(hzValueNpm)
                    // Single-value mode, so getSelectedValues holds one entry, which
                    // inputForTasker reads with last().
                    setRangeMode(false)
                }
                npmHz.setHzLabel(hzValueNpm)
                //Psm
                psmSlider.apply {
                    labelValues = filteredHiHzChoices
                    setSelectedValues(hzValuePsm)
                    setRangeMode(false)
                }
                psmHz.setHzLabel(hzValuePsm)
                //lowbat
                lowbatSlider.apply {
                    labelValues = filteredHiHzChoices
                    setSelectedValues(hzValueLowBat)
                    setRangeMode(false)
                }
                lowbatHz.setHzLabel(hzValueLowBat)
                //Non-Psm
                npmSliderFolded.apply {
                    labelValues = filteredHiHzChoices
                    setSelectedValues(hzValueFoldNpm)
                    setRangeMode(false)
                }
                npmHzFolded.setHzLabel(hzValueFoldNpm)
                //Psm
                psmSliderFolded.apply {
                    labelValues = filteredHiHzChoices
                    setSelectedValues(hzValueFoldPsm)
                    setRangeMode(false)
                }
                psmHzFolded.setHzLabel(hzValueFoldPsm)
                //Low Bat
                lowbatSliderFolded.apply {
                    labelValues = filteredHiHzChoices
                    setSelectedValues(hzValueFoldLowBat)
                    setRangeMode(false)
                }
                lowbatHzFolded.setHzLabel(hzValueFoldLowBat)
            }
        } else {
            bindingNorm = BrimeNoNormBinding.inflate(layoutInflater, binding.sliderContainer)
            bindingNorm.apply {
                //Npm
                rsHzLowbat.apply {
                    labelValues = filteredHiHzChoices
                    setSelectedValues(hzValueNpm)
                    setRangeMode(false)
                }
                tvNpmHz.setHzLabel(hzValueNpm)

                //Psm
                rsHzNpm.apply {
                    labelValues = filteredHiHzChoices
                    setSelectedValues(hzValuePsm)
                    setRangeMode(false)
                }
                tvPsmHz.setHzLabel(hzValuePsm)

                //Low batt
                rsHzPsm.apply {
                    labelValues = filteredHiHzChoices
                    setSelectedValues(hzValueLowBat)
                    setRangeMode(false)
                }
                tvLowbatHz.setHzLabel(hzValueLowBat)
            }
        }

        // One listener instance serves every slider. The sliderListener label lets the inner
        // binding apply blocks pass the listener, since this inside those blocks refers to the
        // binding.
        SliderValueListener(1, this).apply sliderListener@{
            if (!DeviceFlags.isFoldableDualDisplay) {
                bindingNorm.apply {
                    rsHzLowbat.setOnRangeChangeListener(this@sliderListener)
                    rsHzNpm.setOnRangeChangeListener(this@sliderListener)
                    rsHzPsm.setOnRangeChangeListener(this@sliderListener)
                }
            } else {
                bindingFold.apply {
                    // Unfolded sliders
                    npmSlider.setOnRangeChangeListener(this@sliderListener)
                    psmSlider.setOnRangeChangeListener(this@sliderListener)
                    lowbatSlider.setOnRangeChangeListener(this@sliderListener)
                    // Folded sliders
                    npmSliderFolded.setOnRangeChangeListener(this@sliderListener)
                    psmSliderFolded.setOnRangeChangeListener(this@sliderListener)
                    lowbatSliderFolded.setOnRangeChangeListener(this@sliderListener)
                }
            }
        }

    }

    /**
     * Rebuilds the input from the current slider positions each time it is read. last() takes the
     * single selected value and throws NoSuchElementException if a slider has none; toString gives
     * text such as "120.0", which assignFromInput parses back with toFloat.
     */
    override val inputForTasker: ValueHolder<SetHiHzInput> get() {
        return if (DeviceFlags.isFoldableDualDisplay) {
            SetHiHzInput(
                bindingFold.npmSlider.getSelectedValues().last().toString(),
                bindingFold.npmSliderFolded.getSelectedValues().last().toString(),
                bindingFold.psmSlider.getSelectedValues().last().toString(),
                bindingFold.psmSliderFolded.getSelectedValues().last().toString(),
                bindingFold.lowbatSlider.getSelectedValues().last().toString(),
                bindingFold.lowbatSliderFolded.getSelectedValues().last().toString()
            )
        } else {
            // Uses the same argument positions as the fold branch, with null in the three folded
            // positions so that no folded values are stored from this layout.
            SetHiHzInput(
                bindingNorm.rsHzLowbat.getSelectedValues().last().toString(),
                null,
                bindingNorm.rsHzNpm.getSelectedValues().last().toString(),
                null,
                bindingNorm.rsHzPsm.getSelectedValues().last().toString(),
                null
            )
        }.let { ValueHolder(it) }
    }

    /**
     * Truncates to a whole number before formatting, so 119.9 shows as 119.
     */
    private fun TextView.setHzLabel(value: Float){
        text = getString(R.string.val_hz_s, value.toInt().toString())
    }

    // BrimeNoNormBinding holds its labels as View.
    private fun View.setHzLabel(value: Float) = (this as TextView).setHzLabel(value)

}
