/*
 * Shows the charge-protection screen: three charge sliders with their percent labels, option
 * switches, a list of up to 5 charge schedules, and a battery information dialog. The activity
 * wires up its own dependency-injection component through getHelper(), and initBase() must run at
 * the start of onCreate in place of super.onCreate. onCreate binds activity_mirafen by hand, sets
 * up fixed texts and padding, and starts two setup coroutines. It then either marks root access or
 * binds permissionRequester with two state callbacks. Each new MiraFenUiState goes to
 * onStateChanged, which redraws the controls and rebuilds the schedule rows from scratch.
 * onDestroy detaches the slider listeners before releaseBase().
 */
package com.brabetra.gmh.ui.mirafen

import androidx.lifecycle.ViewModelProvider
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.BatteryManager
import android.os.Bundle
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SeslSeekBar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import app.battery2.BatteryMonitor
import app.battery2.BatteryProtection
import app.battery2.DumpsysBattValues
import app.battery2.RootShell
import com.brabetra.gmh.ui.mirafen.ChargeLimitBinding
import com.brabetra.gmh.ui.mirafen.BrimeNoNormBinding
import app.lifecycle2.ServiceAwareActivity
import app.listeners.ActivityInjector
import app.listeners.live.DispatchListener
import app.mirafen.BatteryTileViewModel
import app.mirafen.MiraFenClickListener
import app.mirafen.MiraFenSetupJob
import app.mirafen.MiraFenStateCallback
import app.mirafen.MiraFenThunk
import app.scroll.ViewUtils
import app.ui.hierarchy.TabDelegate
import com.brabetra.gmh.R
import dev.oneuiproject.oneui.layout.ToolbarLayout
import dev.oneuiproject.oneui.widget.CardItemView
import dev.oneuiproject.oneui.widget.RoundedLinearLayout
import dev.oneuiproject.oneui.widget.SwitchItemView
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import images.loadIntoImageView
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import repository.ProBatRepository
import m6.NumberUtils
import java.util.Calendar
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import app.mirafen.MiraFenIntentClickListener
import app.mirafen.MiraFenToggleHandler
import app.mirafen.MiraFenUiState
import app.mirafen.ScheduleEditClickListener
import app.mirafen.view.MiraFenFragment
import schedule.ProBatSchedule
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.GregorianCalendar
import kotlin.math.roundToInt

/**
 * Implements GeneratedComponentManager so the injection framework can reach this activity's
 * component through generatedComponent(), which getHelper() creates on first use.
 */
class MiraFenActivity : ServiceAwareActivity(), dagger.hilt.internal.GeneratedComponentManager<Any> {

    /**
     * Guards only the creation of helper in getHelper().
     */
    val lock = Any()
    /**
     * Volatile so the unlocked first check in getHelper() sees a fully built manager. The JvmName
     * renames keep the property accessors from clashing with the getHelper() function.
     */
    @Volatile
    @get:JvmName("getHelperOrNull") @set:JvmName("setHelperOrNull")
    var helper: dagger.hilt.android.internal.managers.ActivityComponentManager? = null
    /**
     * Set in initBase and cleared in releaseBase; it is null before onCreate has run.
     */
    var connection: SavedStateHandleHolder? = null
    var initialized = false

    init {
        // Registered in init, so the listener is already in place when super.onCreate makes the
        // context available.
        addOnContextAvailableListener(ActivityInjector(this, 16))
    }

    var settingsStore: BatteryProtection? = null
    @JvmField
    val permissionRequester = ProBatRepository()
    /**
     * Must be assigned before showBatteryInfo reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var batteryStatusProvider: BatteryMonitor

    /**
     * Assigned in onCreate. onStateChanged, onDestroy and the companion text updaters all read it,
     * so none of them may run before onCreate.
     */
    lateinit var binding: BrimeNoNormBinding
    var tabDelegate: TabDelegate? = null
    var rootLayout: LinearLayout? = null

    /**
     * Created through defaultViewModelProviderFactory, which is overridden below.
     */
    val viewModel: BatteryTileViewModel by viewModels()

    /**
     * NONE mode does no locking, so these lazies must only be read from the main thread.
     * onStateChanged casts batteryLazy's value to MiraFenFragment.
     */
    val batteryLazy = lazy(LazyThreadSafetyMode.NONE, MiraFenThunk(0, this))
    /**
     * Each slider listener is built on the first read of its lazy's value, not when the activity
     * is constructed.
     */
    val thresholdLazy = lazy(LazyThreadSafetyMode.NONE, seekListener(MiraFenThunk(1, this)))
    val scheduleLazy = lazy(LazyThreadSafetyMode.NONE, seekListener(MiraFenThunk(2, this)))
    val timerLazy = lazy(LazyThreadSafetyMode.NONE, seekListener(MiraFenThunk(3, this)))


    /**
     * Double-checked locking: the outer check avoids taking the lock on every call, and the inner
     * check stops two threads from each creating a manager.
     */
    fun getHelper(): dagger.hilt.android.internal.managers.ActivityComponentManager {
        if (helper == null) {
            synchronized(lock) {
                if (helper == null) {
                    helper = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                }
            }
        }
        // Cannot be null here, because either the field was already set or the locked block just
        // set it.
        return helper!!
    }

    /**
     * Calls super.onCreate first, then takes the saved-state holder from the component manager. If
     * the holder is invalid, it gives it the default creation extras so saved-state handles can be
     * created.
     */
    fun initBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        connection = getHelper().savedStateHandleHolder.also {
            if (it.isInvalid)
                it.setExtras(this.defaultViewModelCreationExtras)
        }
    }

    /**
     * Runs super.onDestroy, then clears the saved-state holder taken in initBase.
     */
    fun releaseBase() {
        super.onDestroy()
        connection?.clear()
    }

    /**
     * Builds a dialog from three sources: values grepped from dumpsys, the hidden PowerProfile
     * class read by reflection, and sysfs files read through RootShell. When a value is missing,
     * the charge figure falls back through these sources in turn.
     */
    fun showBatteryInfo() {
        val provider = batteryStatusProvider

        val batVals = readDumpsys()

        // -1 means unknown, and it stays -1 if the reflection below fails.
        var presetCapacity: Float = -1f

        var bat_capacity: Float = -1f
        try {
            // Any failure is caught and printed, and both capacities stay -1. Causes include a
            // missing class or method, or a result that is not a Double.
            val powerProfile: Any = Class.forName("com.android.internal.os.PowerProfile")
                .getDeclaredConstructor(Context::class.java)
                .newInstance(this)

            bat_capacity = powerProfile
                .run {
                    powerProfile.javaClass.getMethod("getBatteryCapacity")
                        .invoke(this) as Double
                }.toFloat()
            // Reached only if getBatteryCapacity succeeded. If that call throws, presetCapacity
            // keeps -1 even when the typical capacity could have been read.
            presetCapacity = powerProfile
                .run {
                    javaClass.getMethod("getBatteryTypicalCapacity")
                        .invoke(this) as Double
                }.toFloat()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // charge_full relative to charge_full_design, in percent
        val chargeFull = RootShell.runCommandOutput("cat /sys/class/power_supply/battery/charge_full")
        // Worked example: a charge_full of 4500000 and a charge_full_design of 5000000 give
        // 4500000*100/5000000 = 90. It is -1 when either read returns null.
        val chargeCapacity =
            if (chargeFull != null) {
                val chargeFullDesign =
                    RootShell.runCommandOutput("cat /sys/class/power_supply/battery/charge_full_design")
                if (chargeFullDesign != null) {
                    (chargeFull.toFloat() * 100 / chargeFullDesign.toFloat()).toInt()
                } else {
                    -1
                }
            } else {
                -1
            }

        // Estimate from the charge counter against the average of rated and typical capacity
        val chargeEstimate =
            if (bat_capacity > 0f && presetCapacity > 0f) {
                // Worked example: a charge counter of 1800000 at level 50 of scale 100 gives
                // 1800000/50*10 = 360000. Divided by the mean of capacities 4000 and 4000, that is
                // 90, which is then clamped to 0..100.
                val intent = provider.getBatteryIntent()
                val levelPercent =
                    intent.getIntExtra("level", -1).toFloat() / intent.getIntExtra("scale", -1) * 100f
                (provider.batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) /
                        levelPercent * 10f / ((presetCapacity + bat_capacity) / 2f))
                    .roundToInt().coerceIn(0, 100)
            } else {
                -1
            }

        RootShell.runCommandOutput("cat /sys/class/power_supply/battery/charge_type")
        RootShell.runCommandOutput("cat /sys/class/power_supply/battery/cycle_count")?.toIntOrNull()

        val builder = AlertDialog.Builder(this)

        // A chargeCounter of -1 leaves out the first date, so the range shows only one date.
        val minDateFormatted: String? =
            if (batVals.chargeCounter == -1) {
                null
            } else {
                formatDate(batVals.chargeCounter, this)
            }
        val maxDateFormatted: String = formatDate(batVals.capacity, this)

        // With both dates present they are joined as "first|second".
        val dateRange = if (minDateFormatted == null) {
            maxDateFormatted
        } else {
            "$minDateFormatted|$maxDateFormatted"
        }

        builder.setTitle(builder.context.getText(R.string.battery_info))
        builder.setMessage(
            if (presetCapacity.toInt() != -1) {

                // Fallback order: dumpsys current first, then the sysfs percentage, then the
                // charge-counter estimate. The shown value can still be -1 if all three are
                // unknown.
                var ccharge = batVals.current
                if (ccharge == -1) {
                    ccharge =
                        if (chargeCapacity == -1) {
                            chargeEstimate
                        } else {
                            chargeCapacity
                        }
                }

                getString(
                    R.string.batt_info_details_d,
                    batVals.technology,
                    bat_capacity.toInt(),
                    presetCapacity.toInt(),
                    ccharge,
                    batVals.voltage,
                    dateRange,
                    formatDate(batVals.temperature, this)
                )
            } else {
                var cccharge = batVals.current
                if (cccharge == -1) {
                    cccharge =
                        if (chargeCapacity == -1) {
                            chargeEstimate
                        } else {
                            chargeCapacity
                        }
                }

                getString(
                    R.string.batt_info_details_d2,
                    batVals.technology,
                    bat_capacity.toInt(),
                    cccharge,
                    batVals.voltage,
                    dateRange,
                    formatDate(batVals.temperature, this)
                )
            })
        // A null listener means OK just dismisses the dialog.
        builder.setPositiveButton(builder.context.getText(android.R.string.ok), null)

        val batteryDetails = builder.create()
        batteryDetails.show()

    }

    /**
     * When bound, shows the drawable as the battery-info card's end icon at 20 dp. For example, a
     * density of 2.75 gives 55 px. When not bound, it clears the icon.
     */
    fun setShizukuIcon(isBind: Boolean) {
        if (isBind) {

            getDrawable(R.drawable.shizuku)?.let {
                val iconSize = (20 * resources.displayMetrics.density).toInt()
                (binding.lbBrimeNoContainer as CardItemView).endImageView.loadIntoImageView(it, iconSize, iconSize)
            }
        } else {
            (binding.lbBrimeNoContainer as CardItemView).endImageView.setImageDrawable(null)
        }
    }

    /**
     * Shows a new state: the switch bar, the three charge sliders and their texts, the options and
     * one row per schedule (plus an add row while there are fewer than 5). A state without prefs
     * changes nothing. Controls work only with settings write access and while prefs.enabled.
     */
    fun onStateChanged(uiState: MiraFenUiState) {
        val prefs = uiState.state ?: return
        // The controls are usable only if the app can write system settings or holds
        // WRITE_SECURE_SETTINGS, and only if prefs.enabled is also true.
        val controlsEnabled = (Settings.System.canWrite(applicationContext) ||
            checkPermission("android.permission.WRITE_SECURE_SETTINGS", Process.myPid(), Process.myUid()) ==
            PackageManager.PERMISSION_GRANTED) && prefs.enabled
        // Checks the current state before setting it, so an unchanged value does not call
        // setChecked again.
        binding.toolbarLayout.switchBar.let { if (it.isChecked != prefs.notification) it.setChecked(prefs.notification) }

        val threshold = binding.psmBrimeNoContainer
        // The two charge bars count from the lowest allowed percent, the pass-through bar from 20.
        val lowest = prefs.priority
        val lowestText = getString(R.string.percent, lowest.toString())
        // The bar covers lowest..100 using an offset. For example, with a lowest of 20 and a
        // maximum of 80, max becomes 80 and progress becomes 60.
        threshold.maxChargeSeekBar.apply { max = 100 - lowest; progress = prefs.maximum - lowest; isEnabled = controlsEnabled }
        threshold.maxChargeCard.isEnabled = controlsEnabled
        threshold.maxChargeLowLabel.text = lowestText
        threshold.maxChargeHighLabel.text = getString(R.string.percent, "100")
        // Writes prefs.maximum into the miraFenMaxCharge text, and the call below writes
        // prefs.minimum into miraFenMinCharge.
        updateMinPercentText(prefs.maximum, this)
        threshold.minChargeSeekBar.apply { max = 100 - lowest; progress = prefs.minimum - lowest; isEnabled = controlsEnabled }
        threshold.minChargeCard.isEnabled = controlsEnabled
        threshold.minChargeLowLabel.text = lowestText
        updateChargePercentText(prefs.minimum, this)
        threshold.applyAfterMaxCheckBox.apply { isEnabled = controlsEnabled; isChecked = prefs.limited }

        // The pass-through switch and its slider are shown only when BatteryProtection reports
        // sysfs control.
        val showPassThru = BatteryProtection.hasSysfsControl()
        threshold.passThruSwitch.apply {
            visibility = if (showPassThru) View.VISIBLE else View.GONE
            isEnabled = controlsEnabled
            isChecked = prefs.passThruOn
            setShowBadge(prefs.passThruBadge)
        }
        threshold.passThruContainer.visibility = if (showPassThru) View.VISIBLE else View.GONE
        threshold.passThruLowLabel.text = getString(R.string.percent, "20")
        // The range is 20..100 shown as 0..80. A postMax of 60 gives progress 40. The bar is
        // enabled only while pass-through is on as well.
        threshold.passThruSeekBar.apply { max = 80; progress = prefs.postMax - 20; isEnabled = controlsEnabled && prefs.passThruOn }
        updateMaxPercentText(prefs.postMax, this)

        (rootLayout as? SwitchItemView)?.isChecked = uiState.enabled
        binding.rsHzNpm.isChecked = prefs.charging
        binding.rsHzLowbat.isChecked = prefs.wifi

        @Suppress("UNCHECKED_CAST")
        val schedules = (prefs.chedules ?: emptyList<ProBatSchedule>()) as List<ProBatSchedule>
        // Reading batteryLazy here creates its value on first use. The row strings use that
        // fragment's context.
        val rowContext = (batteryLazy.value as MiraFenFragment).context
        val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        // Turns minutes since midnight into a clock time. For example, 1350 is 22:30 and prints as
        // "10:30 PM" in an English locale.
        fun timeOf(minutes: Int) = timeFormat.format(Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, minutes / 60)
            set(Calendar.MINUTE, minutes % 60)
        }.time)
        // All rows are rebuilt on every state change, so clearing them first keeps rows from
        // piling up.
        binding.schedulesContainer.removeAllViews()
        schedules.forEachIndexed { index, schedule ->
            val row = SwitchItemView(this, null, 14)
            row.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            row.setSeparateSwitch(true)
            // The top divider appears only between rows, never above the first one.
            row.setShowTopDivider(index != 0)
            var range = timeOf(schedule.startMinute) + " ~ " + timeOf(schedule.endMinute)
            // An end before the start runs into the next day.
            if (schedule.endMinute < schedule.startMinute) range = rowContext.getString(R.string.time_next_day_format, range)
            row.title = range
            var summary = "\u2022  " + rowContext.getString(R.string.charge_limit_percent, schedule.maximum.toString()) +
                "\n\u2022  " + rowContext.getString(R.string.min_charge_percent, schedule.minimum.toString()) +
                (if (schedule.limited) "*" else "")
            if (schedule.passThruOn) {
                summary += "\n\u2022  " + rowContext.getString(R.string.pass_thru_percent, schedule.postMax.toString())
            }
            val text = SpannableString(summary)
            // The whole summary takes the primary colour when the controls are usable and the
            // secondary colour otherwise.
            val color = getColor(if (controlsEnabled) R.color.gmh_text_primary else R.color.gmh_text_secondary)
            text.setSpan(ForegroundColorSpan(color), 0, summary.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
            // The same text is set for both switch states, so the summary does not change when the
            // row is toggled.
            row.setSummaryOn(text)
            row.setSummaryOff(text)
            row.isChecked = schedule.enabled
            row.isEnabled = controlsEnabled
            // The handler takes the row's index and the checked state.
            val toggle = MiraFenToggleHandler(index, this)
            row.setOnCheckedChangedListener { _, checked -> toggle.invoke(index, checked) }
            // A click on the row body opens editing for that schedule. A click on the separate
            // switch goes to the toggle handler.
            row.setOnClickListener(ScheduleEditClickListener(schedule, showPassThru, this))
            binding.schedulesContainer.addView(row)
        }
        // The add row is offered only below 5 schedules. With 5 rows, none is added.
        if (schedules.size < 5) {
            val add = CardItemView(this, null)
            add.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Its divider is shown only when schedule rows sit above it.
            add.setShowTopDivider(schedules.isNotEmpty())
            add.title = getString(R.string.oui_des_common_add)
            add.setFullWidthDivider(true)
            add.setIcon(getDrawable(R.drawable.ic_gmh_add))
            add.setOnClickListener(MiraFenIntentClickListener(0, this, showPassThru))
            binding.schedulesContainer.addView(add)
        }
    }

    /**
     * Creates the component manager on first use through getHelper().
     */
    override fun generatedComponent(): Any {
        return getHelper().generatedComponent()
    }

    /**
     * Wraps the default factory so the injection framework can supply constructor-injected
     * ViewModels.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Refreshes the tab layout only when a tabDelegate has been set.
        tabDelegate?.let { TabDelegate.refreshLayout(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: it runs super.onCreate and sets connection before any view or ViewModel
        // work.
        initBase(savedInstanceState)
        // Inflated without a parent and attached later by setContentView.
        val view = layoutInflater.inflate(R.layout.activity_mirafen, null, false)
        // Binds activity_mirafen and reports the first view that is missing
        binding = run {
            // missingId is advanced just before each lookup, so the exception names exactly the
            // first id that was not found.
            var missingId = R.id.ci_batt_info
            val battInfoCard = ViewBindings.findChildViewById<View>(view, R.id.ci_batt_info) as CardItemView?
            if (battInfoCard != null) {
                missingId = R.id.incMirafenThresh
                val thresholdView = ViewBindings.findChildViewById<View>(view, R.id.incMirafenThresh)
                if (thresholdView != null) {
                    val thresholdBinding = ChargeLimitBinding.bind(thresholdView)
                    missingId = R.id.nsv
                    val scrollView = ViewBindings.findChildViewById<View>(view, R.id.nsv) as NestedScrollView?
                    if (scrollView != null) {
                        missingId = R.id.schedsContainer
                        val schedsContainer = ViewBindings.findChildViewById<View>(view, R.id.schedsContainer) as RoundedLinearLayout?
                        if (schedsContainer != null) {
                            missingId = R.id.stub_view_card_item
                            val cardItemStub = ViewBindings.findChildViewById<View>(view, R.id.stub_view_card_item) as ViewStub?
                            if (cardItemStub != null) {
                                missingId = R.id.stub_view_switch_item
                                val switchItemStub = ViewBindings.findChildViewById<View>(view, R.id.stub_view_switch_item) as ViewStub?
                                if (switchItemStub != null) {
                                    missingId = R.id.sw_mirafen_autoenable
                                    val autoEnableSwitch = ViewBindings.findChildViewById<View>(view, R.id.sw_mirafen_autoenable) as SwitchItemView?
                                    if (autoEnableSwitch != null) {
                                        missingId = R.id.sw_mirafen_notif
                                        val notifSwitch = ViewBindings.findChildViewById<View>(view, R.id.sw_mirafen_notif) as SwitchItemView?
                                        if (notifSwitch != null) {
                                            // The root of activity_mirafen must be a ToolbarLayout,
                                            // or this cast throws.
                                            val toolbarLayout = view as ToolbarLayout
                                            // toolbarLayout is passed twice, once as the binding
                                            // root and once as its toolbarLayout field.
                                            return@run BrimeNoNormBinding(
                                                toolbarLayout,
                                                battInfoCard,
                                                thresholdBinding,
                                                scrollView,
                                                schedsContainer,
                                                cardItemStub,
                                                switchItemStub,
                                                autoEnableSwitch,
                                                notifSwitch,
                                                toolbarLayout,
                                                3
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Set after binding, so a missing view fails before anything is shown.
        setContentView(view)

        val toolbarLayout = binding.toolbarLayout as ToolbarLayout
        // Defaults to showing a back button when there is no intent or no enable_back extra.
        toolbarLayout.setShowNavigationButtonAsBack(intent?.getBooleanExtra("enable_back", true) ?: true)
        // Fragment results sent under the key "MiraFenActivity" go to DispatchListener while this
        // activity's lifecycle is active.
        supportFragmentManager.setFragmentResultListener("MiraFenActivity", this, DispatchListener(4, this))

        val scrollView = binding.scrollView as NestedScrollView
        // 24 dp of side padding, for example 72 px at a density of 3. The top and bottom padding
        // stay as inflated.
        val sidePadding = (24 * resources.displayMetrics.density).toInt()
        scrollView.setPaddingRelative(sidePadding, scrollView.paddingTop, sidePadding, scrollView.paddingBottom)
        scrollView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        (binding.scrollView as NestedScrollView).seslSetGoToTopEnabled(true)

        val threshold = binding.psmBrimeNoContainer as ChargeLimitBinding
        (threshold.miraFenInfoCard as CardItemView).setSummary(getString(R.string.pro_bat_inf))
        (threshold.minChargeCard as CardItemView).setSummary(getString(R.string.min_charge_inf))
        (threshold.passThruSwitch as SwitchItemView).setSummary(getString(R.string.pass_thru_summary))
        (threshold.minChargeLowLabel as TextView).text = getString(R.string.percent, "20")
        (threshold.minChargeHighLabel as TextView).text = getString(R.string.percent, "100")
        // Set only here, since onStateChanged never changes this label.
        threshold.passThruHighLabel.text = getString(R.string.percent, "100")
        val lightColor = Color.parseColor("#f7c0bd")
        val darkColor = Color.parseColor("#f1462f")
        threshold.passThruSeekBar.setDualModeOverlapColor(lightColor, darkColor)
        (threshold.maxChargeSeekBar as SeslSeekBar).setDualModeOverlapColor(lightColor, darkColor)
        // Attaches the apply-after-max explanation as a tooltip on the checkbox.
        NumberUtils.setTooltip(
            threshold.applyAfterMaxCheckBox as AppCompatCheckBox,
            getString(R.string.apply_after_max_tip)
        )

        // Two setup jobs are started in lifecycleScope, so both are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = MiraFenSetupJob(this, null, 0))
        lifecycleScope.launch(block = MiraFenSetupJob(this, null, 2))

        // Root access needs no Shizuku binding
        if (RootShell.isRooted()) {
            setShizukuIcon(false)
        } else {
            // Gives the requester this activity and two state callbacks, one for each of the two
            // kinds 0 and 1.
            permissionRequester.bind(this, MiraFenStateCallback(0, this), MiraFenStateCallback(1, this))
        }

        (binding.lbBrimeNoContainer as CardItemView).setOnClickListener(MiraFenClickListener(0, this))
    }

    /**
     * Detaches all three slider listeners by setting the null listener, then releases the base.
     * binding must have been set in onCreate for this to run.
     */
    override fun onDestroy() {
        val threshold = binding.psmBrimeNoContainer as ChargeLimitBinding
        (threshold.minChargeSeekBar as SeslSeekBar).setOnSeekBarChangeListener(noSeekListener)
        threshold.passThruSeekBar.setOnSeekBarChangeListener(noSeekListener)
        (threshold.maxChargeSeekBar as SeslSeekBar).setOnSeekBarChangeListener(noSeekListener)
        releaseBase()
    }

    /**
     * The helpers are JvmStatic so they can be called statically from Java as well as through the
     * companion.
     */
    companion object {

        const val DEFAULT_FLAG = 0

        /**
         * Writes the pass-through limit text. onStateChanged calls it with prefs.postMax.
         */
        @JvmStatic
        fun updateMaxPercentText(percent: Int, activity: MiraFenActivity) {
            (activity.binding.psmBrimeNoContainer as ChargeLimitBinding).passThruLimitValue.text =
                activity.getString(R.string.percent, percent.toString())
        }

        @JvmStatic
        fun updateMinPercentText(percent: Int, activity: MiraFenActivity) {
            ((activity.binding.psmBrimeNoContainer as ChargeLimitBinding).miraFenMaxCharge as TextView).text =
                activity.getString(R.string.percent, percent.toString())
        }

        @JvmStatic
        fun updateChargePercentText(percent: Int, activity: MiraFenActivity) {
            ((activity.binding.psmBrimeNoContainer as ChargeLimitBinding).miraFenMinCharge as TextView).text =
                activity.getString(R.string.percent, percent.toString())
        }

        @JvmStatic
        fun formatDate(yyyyMMdd: Int, activity: MiraFenActivity): String {
            // Zero or negative input skips parsing and returns "-".
            if (yyyyMMdd > 0) {
                val year = yyyyMMdd / 10000
                val month = yyyyMMdd / 100 % 100
                val day = yyyyMMdd % 100
                try {
                    val cal = GregorianCalendar().apply {
                        // With leniency off, an impossible field such as month 13 or day 32 throws
                        // when cal.time is read. The catch then falls through to "-".
                        isLenient = false
                        set(year, month - 1, day, 0, 0, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    return android.text.format.DateFormat
                        .getMediumDateFormat(activity)
                        .format(cal.time)
                } catch (_: Exception) {
                }
            }
            return "-"
        }

        /**
         * Takes the text after key, trimmed, then between "[" and "]". If the key, "[" or "]" is
         * absent, that step keeps the text unchanged. For example, "mSavedBatteryAsoc: [87]" gives
         * "87" and "technology: Li-ion" gives "Li-ion".
         */
        private fun valueIn(line: String, key: String): String =
            line.substringAfter(key, line).trim().substringAfter("[").substringBefore("]")

        /**
         * Runs dumpsys through RootShell filtered by grep. A null output or any exception gives
         * all -1 values and an empty technology.
         */
        private fun readDumpsys(): DumpsysBattValues {
            return runCatching {
                val out = RootShell.runCommandOutput(
                    "dumpsys battery | grep -E \'technology: |mSavedBatteryUsage:|mSavedBatteryAsoc:|battery FirstUseDate:|LLB CAL:|LLB MAN:\'"
                ) ?: return@runCatching DumpsysBattValues(-1, -1, -1, -1, -1, "")

                var technology = ""
                var capacity = -1
                var percent = -1
                var charge = -1
                var chargeCal = -1
                var chargeMan = -1

                // Lines are trimmed before matching, so indentation does not matter. If a key
                // appears more than once, the last line wins.
                out.lines().map { it.trim() }.forEach { line ->
                    when {
                        line.startsWith("technology:") ->
                            technology = valueIn(line, "technology:")
                        line.startsWith("mSavedBatteryUsage:") ->
                            capacity = valueIn(line, "mSavedBatteryUsage:").toIntOrNull()?.div(100) ?: -1
                        line.startsWith("mSavedBatteryAsoc:") ->
                            percent = valueIn(line, "mSavedBatteryAsoc:").toIntOrNull() ?: -1
                        line.startsWith("battery FirstUseDate:") ->
                            charge = valueIn(line, "battery FirstUseDate:").toIntOrNull() ?: -1
                        line.startsWith("LLB CAL:") ->
                            chargeCal = valueIn(line, "LLB CAL:").toIntOrNull() ?: -1
                        line.startsWith("LLB MAN:") ->
                            chargeMan = valueIn(line, "LLB MAN:").toIntOrNull() ?: -1
                    }
                }
                // The constructor arguments are capacity, percent, charge, chargeCal, chargeMan
                // and then technology.
                return@runCatching DumpsysBattValues(capacity, percent, charge, chargeCal, chargeMan, technology)
            }.getOrElse {
                DumpsysBattValues(-1, -1, -1, -1, -1, "")
            }
        }

    }




}

/**
 * Exposes the str property under the name used by showBatteryInfo's template arguments.
 */
private val DumpsysBattValues.technology: String get() = str

/**
 * Reads the Lazy held in BatteryMonitor's batteryManager$delegate field and returns its value,
 * creating it on first access.
 */
private val BatteryMonitor.batteryManager: BatteryManager
    get() = (`batteryManager$delegate` as Lazy<*>).value as BatteryManager

/**
 * Gives CardItemView and SwitchItemView a setter-style call for their summary property.
 */
private fun CardItemView.setSummary(text: CharSequence?) { summary = text }

private fun SwitchItemView.setSummary(text: CharSequence?) { summary = text }

// The stand-in SESL views draw no overlap colours and no go-to-top button, so these keep no state.
@Suppress("UNUSED_PARAMETER")
private fun SeslSeekBar.setDualModeOverlapColor(background: Int, foreground: Int) {}

@Suppress("UNUSED_PARAMETER")
private fun NestedScrollView.seslSetGoToTopEnabled(enabled: Boolean) {}

/**
 * Always null, and onDestroy passes it to detach each slider's listener.
 */
private val noSeekListener: SeslSeekBar.OnSeekBarChangeListener? = null

/** The slider listeners MiraFenThunk builds (kinds 1 to 3), typed for setOnSeekBarChangeListener. */
@Suppress("UNCHECKED_CAST")
private fun seekListener(thunk: MiraFenThunk) = thunk as () -> SeslSeekBar.OnSeekBarChangeListener
