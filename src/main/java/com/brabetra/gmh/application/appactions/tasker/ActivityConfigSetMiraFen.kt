/*
 * Lets a user configure a Tasker action for a battery protection mode. assignFromInput copies a
 * saved SetMiraFenInput into a toolbar switch, two percentage sliders, a checkbox, and a
 * pass-through switch and slider; inputForTasker reads those widgets back into a new input. Both
 * mapping slider positions are offset by the device minimum from getMinPercent, and the
 * pass-through slider is offset by a fixed 20, so a value is saved as progress plus base.
 * assignFromInput can return early when the mode is unsupported or pass-through is not allowed,
 * and then the skipped widgets keep their layout defaults. updateEnabledState greys controls
 * according to both switches, and the lazily built listeners get this activity.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import app.battery2.BatteryProtection
import androidx.appcompat.widget.SeslSeekBar
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig as TaskerConfig
import app.flow.AppPrefsHelper
import app.listeners.DualBarListener
import app.listeners.MiraFenSupplier
import app.listeners.ProgressLimitListener
import app.listeners.SecondaryBarListener
import app.listeners.live.SwitchToggleListener
import app.listeners.TaskerActionSession
import snackbar.SnackbarUtil
import com.fenvolia.taskerpluginlibrary.input.TaskerInput as ValueHolder
import com.brabetra.gmh.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

/**
 * Implements GeneratedComponentManager by handing generatedComponent to an
 * ActivityComponentManager for this activity.
 */
@AndroidEntryPoint
class ActivityConfigSetMiraFen:
    BaseBindingActivity<PlainToolbarBinding, SetMiraFenInput>(), GeneratedComponentManager<Any> {

    // Field injection through kind 9 of the injector, as soon as a context is available.
    init {
        addOnContextAvailableListener(app.listeners.ActivityInjector(this, 9))
    }

    /**
     * Built on first request, so the manager is only created when a component is actually asked
     * for.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Set by the injector registered in init; reading it before that throws, as with any unset
     * lateinit property.
     */
    @Inject
    lateinit var batterySettings: BatteryProtection

    @Inject
    lateinit var sp: AppPrefsHelper

    /** The battery's protection support, as MiraFenSupplier reads it. */
    val settings: BatteryProtection get() = batterySettings

    // The support checks and the lowest limit, under the names the lazies below read: MiraFenSupplier kinds 0 to 2.
    private val BatteryProtection.isMiraFenModeSupported get() = MiraFenSupplier(this@ActivityConfigSetMiraFen, 0).invoke() as Boolean
    private val BatteryProtection.isMiraFenModePassThruAllowed get() = MiraFenSupplier(this@ActivityConfigSetMiraFen, 1).invoke() as Boolean
    /**
     * Each of these getters makes a new supplier and calls it on every read, so the lazies below
     * cache the results to run each check once.
     */
    private val BatteryProtection.miraFenModeMin get() = MiraFenSupplier(this@ActivityConfigSetMiraFen, 2).invoke() as Int

    override fun createController(config: TaskerConfig<SetMiraFenInput>) = TaskerActionSession(config, 8)

    override fun inflateBinding(inflater: LayoutInflater)
            = PlainToolbarBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.apply {
            title = getString(R.string.pro_bat_mod)
            subtitle = getString(R.string.app_name)
        }
    }

    /**
     * Unsynchronized lazies compute their value on first read and keep it for the life of the
     * activity.
     */
    private val lazySupported = lazy(LazyThreadSafetyMode.NONE) {
        batterySettings.isMiraFenModeSupported
    }

    private val lazyAllowed = lazy(LazyThreadSafetyMode.NONE) {
        batterySettings.isMiraFenModePassThruAllowed
    }

    private val lazyMinPercent = lazy(LazyThreadSafetyMode.NONE) {
        // The value is already an Int, so toInt changes nothing.
        batterySettings.miraFenModeMin.toInt()
    }

    /**
     * Each listener is made once and receives this activity, so the same instance is attached
     * every time assignFromInput runs.
     */
    private val lazyThreshold =  lazy(LazyThreadSafetyMode.NONE) {
        DualBarListener(this)
    }

    private val lazyMaxListener = lazy(LazyThreadSafetyMode.NONE) {
        SecondaryBarListener(this)
    }

    private val lazySeekListener =  lazy(LazyThreadSafetyMode.NONE) {
        ProgressLimitListener(this)
    }

    override fun assignFromInput(input: ValueHolder<SetMiraFenInput>) {
        // When isDevModeBlocking is false, the layout is hidden and handleUnlock runs in a
        // coroutine tied to the lifecycle. The rest of the method still fills the hidden views.
        if (!sp.isDevModeBlocking()) {
            binding.root.visibility = View.GONE
            lifecycleScope.launch {
                handleUnlock()
            }
        }

        // On an unsupported device only the switch is disabled and a notice is shown. The return
        // leaves the sliders at layout values, and inputForTasker will save those.
        if (!lazySupported.value) {
            binding.toolbar.switchBar.isEnabled = false
            SnackbarUtil.make(
                findViewById<View>(android.R.id.content),
                "This feature is not supported on this device.",
                -2,
                0
            ).show()
            return
        }

        val safe = input.regular
        binding.toolbar.switchBar.apply {
            // Comparing with true treats a missing value as off.
            setChecked(safe.miraFen == true)
            addOnSwitchChangeListener(SwitchToggleListener(this@ActivityConfigSetMiraFen, 2))
        }

        // Both levels default to 85 when the stored input has none.
        val curLimit = safe.miraFenLimit ?: 85
        val curRecharge = safe.miraFenRechargeLevel ?: 85
        val labelMin = getString(R.string.percent, getMinPercent().toString())
        val labelMax = getString(R.string.percent, 100.toString())

        with(binding.content) {
            maxChargeMinLabel.text = labelMin
            maxChargeMaxLabel.text = labelMax
            miraFenMaxSlider.apply {
                // The range covers min to 100. For example, with a minimum of 50 the max is 50, a
                // limit of 85 becomes progress 35, and inputForTasker adds 50 back to give 85.
                max = 100 - getMinPercent()
                progress = curLimit - getMinPercent()
                setOnSeekBarChangeListener(lazyThreshold.value)
            }
            miraFenMaxCharge.text = getString(R.string.percent, curLimit.toString())

            minChargeMinLabel.text = labelMin
            minChargeMaxLabel.text = labelMax
            miraFenMinSlider.apply {
                max = 100 - getMinPercent()
                progress = curRecharge - getMinPercent()
                setOnSeekBarChangeListener(lazyMaxListener.value)
            }
        }

        setPercentText(curRecharge)
        // The recharge slider's overlap point is the limit's progress, raised to at least 1. With
        // min 50, a limit of 50 gives 0, which becomes 1; a limit of 100 gives 50, which is at
        // least max, so -1 is passed.
        var dualProgress = curLimit - getMinPercent()
        if (dualProgress < 1) dualProgress = 1
        binding.content.miraFenMinSlider.apply {
            if (dualProgress >= max) setOverlapPointForDualColor(-1) else setOverlapPointForDualColor(dualProgress)
        }

        // Without pass-through permission the method stops before the pass-through widgets are
        // filled or shown.
        if (!lazyAllowed.value) return

        // The pass-through slider starts at 20%
        val passThruOverlap = curLimit - 20
        binding.content.passThruLimitSlider.apply {
            if (passThruOverlap == max) setOverlapPointForDualColor(-1) else setOverlapPointForDualColor(passThruOverlap)
        }

        // A missing limit defaults to 40, which is progress 20 on a slider based at 20.
        val curPassThruLimit = safe.passThruLimit ?: 40
        val curPassThru = safe.passThru == true
        val passThruProgress = curPassThruLimit - 20
        with(binding.content) {
            passThruMinLabel.text = getString(R.string.percent, 20.toString())
            passThruMaxLabel.text = labelMax

            cbPostMax.isChecked = safe.miraFenRechargeLevelAfterMax == true

            passThruSwitch.apply {
                isChecked = curPassThru
                visibility = View.VISIBLE
                // Flipping pass-through re-runs the enable rules so the pass-through slider
                // follows it.
                setOnCheckedChangedListener { _, _ -> updateEnabledState() }
            }

            passThruLimitSlider.apply {
                progress = passThruProgress
                setOnSeekBarChangeListener(lazySeekListener.value)
            }
            passThruLimitValue.visibility = View.VISIBLE
            binding.content.passThruContainer.visibility = View.VISIBLE

            binding.content.passThruLimitValue.text = getString(R.string.percent, curPassThruLimit.toString())

            val md_red3_light = Color.parseColor("#f7c0bd")
            val md_red3_dark = Color.parseColor("#f1462f")
            miraFenMinSlider.setDualModeOverlapColor(md_red3_light, md_red3_dark)
            passThruLimitSlider.setDualModeOverlapColor(md_red3_light, md_red3_dark)
        }

        // This runs last so the enabled states match the checked values set above.
        updateEnabledState()


    }

    /**
     * This is the reverse of the mapping in assignFromInput, built from the current widgets on
     * each read. The two levels add getMinPercent back, and passThruLimit adds 20.
     */
    override val inputForTasker get()
            = ValueHolder(
                with(binding) {
                    SetMiraFenInput(
                        miraFen = toolbar.switchBar.isChecked,
                        miraFenLimit = content.miraFenMaxSlider.progress + getMinPercent(),
                        miraFenRechargeLevel = content.miraFenMinSlider.progress + getMinPercent(),
                        miraFenRechargeLevelAfterMax = content.cbPostMax.isChecked,
                        passThru = content.passThruSwitch.isChecked,
                        passThruLimit = 20 + content.passThruLimitSlider.progress
                    )
                }
        )

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Java callers see this as getMinLevel. The first call makes the lazy query batterySettings.
     */
    @JvmName("getMinLevel")
    fun getMinPercent(): Int {
        return lazyMinPercent.value
    }

    @JvmName("setMiddleLevel")
    fun setPercentText(percent: Int){
        binding.content.miraFenMinCharge.text = getString(R.string.percent, percent.toString())
    }

    /**
     * The toolbar switch gates every control. The pass-through slider and its labels also need
     * passThruSwitch checked, so switching the mode off disables them whatever their own switch
     * says.
     */
    fun updateEnabledState(){
        val miraFenEnabled = binding.toolbar.switchBar.isChecked
        val passThruEnabled = miraFenEnabled && binding.content.passThruSwitch.isChecked
        with(binding.content){
            maxChargeMinLabel.isEnabled = miraFenEnabled
            maxChargeMaxLabel.isEnabled = miraFenEnabled
            miraFenMaxSlider.isEnabled =miraFenEnabled
            miraFenMaxCharge.isEnabled =miraFenEnabled
            maxChargeCard.isEnabled =miraFenEnabled
            cbPostMax.isEnabled =miraFenEnabled

            minChargeMinLabel.isEnabled =miraFenEnabled
            minChargeMaxLabel.isEnabled =miraFenEnabled
            miraFenMinSlider.isEnabled =miraFenEnabled
            miraFenMinCharge.isEnabled =miraFenEnabled
            minChargeCard.isEnabled =miraFenEnabled
            passThruSwitch.isEnabled =miraFenEnabled

            passThruMinLabel.isEnabled =passThruEnabled
            passThruMaxLabel.isEnabled =passThruEnabled
            passThruLimitSlider.isEnabled =passThruEnabled
            passThruLimitValue.isEnabled =passThruEnabled
        }
    }
}

// The stand-in SeslSeekBar draws no overlap colours, so this keeps no state.
@Suppress("UNUSED_PARAMETER")
private fun SeslSeekBar.setDualModeOverlapColor(background: Int, foreground: Int) {}
