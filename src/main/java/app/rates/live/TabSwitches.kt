package app.rates.live

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.battery.FoldStateMonitor
import app.battery2.AccessibilityServiceToggle
import app.doze.DisplaySettingsObserver
import kotlinx.coroutines.flow.first
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialog.DialogContentFragment
import app.mirafen.MiraFenIntentClickListener
import app.prefs.AsoSettingsRepository
import app.prefs.CommonKeys
import app.prefs.DisplayMode
import app.prefs.NetSpeedPrefs
import app.prefs.PowerSaveSettings
import app.prefs.PrefKeys
import app.rates.KEY_SUPPRESS_UNEVENTFUL_PSM
import app.rates.PermissionsSyncJob
import app.rates.ScreenOffOptionListener
import app.rates.refreshCoroutine
import app.rates.serviceToggleCoroutine
import app.ui.snackbar.Snackbars
import app.work2.ActivityTransitionHelper
import app.worker.AppStateHolder
import bd.ActivityNavigator
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.kms.KeepModeActivity
import com.brabetra.gmh.ui.main.fragments.FragmentExtra
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff
import com.brabetra.gmh.ui.mirafen.MiraFenActivity
import com.brabetra.gmh.ui.perapp.PerAppActivity
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity
import dev.oneuiproject.oneui.widget.SwitchItemView
import helpers.Bundles
import ib.DialogContents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** Opens [screen] from the tab's activity with the app's transition, as the tabs' row listeners do. */
fun openScreen(fragment: Fragment, screen: Class<*>) {
    val activity = fragment.requireActivity()
    ActivityNavigator.start(activity, Intent(activity, screen), ActivityTransitionHelper.createOptions(fragment.requireContext()))
}

/**
 * The access check a tab switch passes before it turns on (ToggleCallback and DispatchingLambda 21/22
 * of the first commit): the accessibility service must run, enabled through WRITE_SECURE_SETTINGS when
 * it does not. When refused, the access dialog opens under the tab's result key; [result] gets the answer.
 */
fun checkAccess(fragment: Fragment, requestKey: String, result: (Boolean) -> Unit) {
    val context = fragment.requireContext()
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        AccessibilityServiceToggle.ensureAccessibilityEnabled(context) { granted ->
            if (!granted) {
                val contents = DialogContents(
                    fragment.getString(R.string.enable_as_inf), fragment.getString(R.string.acces_req),
                    fragment.getString(R.string.allow), fragment.getString(R.string.dismiss)
                )
                DialogContentFragment().apply {
                    arguments = Bundles.create("whichDialog", "OAC", "0X3", requestKey).apply { putParcelable("dialogContents", contents) }
                }.show(fragment.parentFragmentManager, null)
            }
            result(granted)
        }
    }
}

/** Off writes at once; on goes through [check] first, and a refusal turns the switch back off. */
private fun SwitchItemView.onToggle(scope: CoroutineScope, check: ((Boolean) -> Unit) -> Unit, write: suspend (Boolean) -> Unit) {
    setOnCheckedChangedListener { view, on ->
        if (!on) scope.launch { write(false) }
        else check { ok -> if (ok) scope.launch { write(true) } else view.isChecked = false }
    }
}

private fun SwitchItemView.showFrom(scope: CoroutineScope, flow: Flow<Boolean>) {
    scope.launch { flow.collect { isChecked = it } }
}

@Suppress("UNCHECKED_CAST")
private fun data.ScopedProducer.flag(key: Preferences.Key<Boolean>): Flow<Boolean> =
    (scope as Flow<Preferences>).map { it[key] == true }

/** Listeners attach one second after the stored state is shown, as the tabs' observers do. */
private const val SETTLE_MS = 1000L

/** Refresh-rate tab: rows open per-app and keep-smooth; switches write as RefreshRateToggleHandler does. */
fun bindRefreshRateSwitches(f: FragmentRefreshRates) {
    val b = f.binding
    val vm = f.viewModel
    bindRefreshRateModeTabs(f)
    b.swPerApp.setOnClickListener { openScreen(f, PerAppActivity::class.java) }
    b.swPreventStdOnPsm.setOnClickListener { openScreen(f, KeepModeActivity::class.java) }
    val prefs = vm.defaultProfileRepo.prefsDataStore
    f.viewLifecycleOwner.lifecycleScope.launch {
        b.swAodHz.showFrom(this, vm.sessionRepo.refreshStateFlow.map { it.flagC })
        b.swPreventStdOnPsm.showFrom(this, prefs.data.map {
            it[if (FoldStateMonitor.foldableState.value) PrefKeys.keepAliveFoldedKey else PrefKeys.keepAliveKey] == true
        })
        b.swPreventHigh.showFrom(this, prefs.data.map { it[KEY_SUPPRESS_UNEVENTFUL_PSM] == true })
        b.swPerApp.showFrom(this, prefs.data.map { it[CommonKeys.PER_APP_PROFILES] == true })
        delay(SETTLE_MS)
        val scope = vm.viewModelScope
        val access: ((Boolean) -> Unit) -> Unit = { checkAccess(f, "FragmentRefreshRates", it) }
        b.swAodHz.onToggle(scope, access) { refreshCoroutine(0, vm, it) }
        b.swPreventStdOnPsm.onToggle(scope, access) { refreshCoroutine(3, vm, it) }
        b.swPreventHigh.setOnCheckedChangedListener { _, on -> scope.launch { refreshCoroutine(4, vm, on) } }
        b.swPerApp.setOnCheckedChangedListener { _, on ->
            scope.launch { prefs.edit { it[CommonKeys.PER_APP_PROFILES] = on } }
        }
    }
    bindHzMonitorSwitch(f)
}

/**
 * The Hz-monitor row's switch (RefreshRatesUpdateContinuation/MapperCoroutine of the first commit): checked while the
 * monitor shows (stored on, service running, pro), summary from its mode; it writes the flag the monitor's screen
 * writes, on only after the access check.
 */
fun bindHzMonitorSwitch(f: FragmentRefreshRates) {
    val sw = f.binding.swHzMntr
    val store = f.viewModel.modeRepo.dataStore
    sw.setSummaryUserUpdatable(false)
    f.viewLifecycleOwner.lifecycleScope.launch {
        launch {
            f.viewModel.modeRepo.hzMonitorFlow.collect { prefs ->
                sw.isChecked = prefs.hzMntrOn
                sw.summary = when (prefs.hzMntrMode) {
                    DisplayMode.OVERLAY -> f.getString(R.string.overlay)
                    DisplayMode.STATUS -> f.getString(R.string.statusbar)
                    DisplayMode.BOTH -> f.getString(R.string.overlay) + " + " + f.getString(R.string.statusbar)
                }
            }
        }
        delay(SETTLE_MS)
        sw.onToggle(f.viewModel.viewModelScope, { checkAccess(f, "FragmentRefreshRates", it) }) { on ->
            store.edit { it[app.prefs2.PrefKeys.INDICATOR] = on }
        }
    }
}

/**
 * The standard / adaptive / high tabs show the current mode of the screen in use. Choosing another
 * passes the access check first, then the mode controller writes it (as the tab listener's
 * ScheduleUpdateJob.updateMode does); a refusal, or a mode the stored profiles don't support,
 * selects the current mode's tab again.
 */
fun bindRefreshRateModeTabs(f: FragmentRefreshRates) {
    val tabs = f.binding.modeTabs
    if (tabs.tabCount == 0) listOf(R.string.std, R.string.adp, R.string.high).forEach { tabs.addTab(tabs.newTab().setText(it), false) }
    val controller = f.viewModel.refreshRateModeManager
    var shown = -1
    fun show(mode: Int) {
        shown = mode
        tabs.getTabAt(mode)?.takeIf { !it.isSelected }?.select()
    }
    f.viewLifecycleOwner.lifecycleScope.launch {
        DisplaySettingsObserver.refreshRateFlow.collect { show(if (FoldStateMonitor.foldedState.value) it.coverScreen else it.mainScreen) }
    }
    tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val mode = tab.position
            if (mode == shown) return
            checkAccess(f, "FragmentRefreshRates") { ok ->
                if (!ok) show(shown)
                else f.viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val keepSmooth = f.viewModel.defaultProfileRepo.prefsDataStore.data.first()[PrefKeys.keepAliveKey] == true
                    if (!controller.applyRefreshRate(mode, null, false, keepSmooth)) withContext(Dispatchers.Main) { show(shown) }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}
        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}

/** Auto sensors off works through the developer "Sensors off" tile, which Android 11 and 12 offer. */
fun sensorsOffAvailable(): Boolean = Build.VERSION.SDK_INT in Build.VERSION_CODES.R..Build.VERSION_CODES.S_V2

/** Screen-off tab: switches write as ScreenOffToggleListener/ScreenOffCheckListener do. */
fun bindScreenOffSwitches(f: FragmentScreenOff) {
    val b = f.binding
    val vm = f.viewModel
    val sensorsOff = sensorsOffAvailable()
    b.swAutoSensorsOff.visibility = if (sensorsOff) View.VISIBLE else View.GONE
    if (sensorsOff) b.swAutoSensorsOff.setOnClickListener(ScreenOffOptionListener(f, 4))
    f.viewLifecycleOwner.lifecycleScope.launch {
        b.swAutoPsm.showFrom(this, vm.settingsRepo.dataStore.flag(PowerSaveSettings.ENABLED))
        b.swAutoOffSync.showFrom(this, vm.cacheRepo.dataStore.data.map { it[PrefKeys.monitoringKey] == true })
        b.swAutoSensorsOff.showFrom(this, vm.networkRepo.dataStore.flag(AsoSettingsRepository.ENABLED))
        delay(SETTLE_MS)
        val scope = vm.viewModelScope
        val access: ((Boolean) -> Unit) -> Unit = { checkAccess(f, "FragmentScreenOff", it) }
        b.swAutoPsm.onToggle(scope, access) { PermissionsSyncJob(vm, it, 0)() }
        b.swAutoOffSync.onToggle(scope, access) { PermissionsSyncJob(vm, it, 2)() }
        if (sensorsOff) b.swAutoSensorsOff.onToggle(scope, { then -> access { ok -> then(ok && sensorsPanelReady(f)) } }) {
            PermissionsSyncJob(vm, it, 1)()
        }
        b.swQuickDoze.setOnCheckedChangedListener { _, on -> scope.launch { PermissionsSyncJob(vm, on, 3)() } }
    }
}

/**
 * The sensors-off panel state (ScreenOffCheckListener 0): TRUE lets the switch on; FALSE (location on)
 * and null (tile not set up) refuse it with a snackbar that leads to the fix.
 */
private fun sensorsPanelReady(f: FragmentScreenOff): Boolean {
    val state = f.settingsHelper?.getPanelState()
    if (state == true) return true
    val root = f.requireActivity().findViewById<View>(android.R.id.content)
    if (state == false) {
        Snackbars.snackbar(root, f.getString(R.string.so_location_info), -1, 0)
            .setAction(ScreenOffOptionListener(f, 0)).show()
    } else {
        val devOptions = Settings.Global.getString(f.requireContext().contentResolver, "development_settings_enabled") == "1"
        val text = f.getString(R.string.sensor_off_setup_info) + if (!devOptions) f.getString(R.string.dev_opt_setup_info) else ""
        Snackbars.snackbar(root, text, -1, 0).setAction(MiraFenIntentClickListener(1, f, devOptions)).show()
    }
    return false
}

/** Extras tab: rows open battery protection and the resolution switcher; switches write as ExtraToggleHandler does. */
fun bindExtraSwitches(f: FragmentExtra) {
    val b = f.binding
    val vm = f.viewModel
    b.swProBat.setOnClickListener { openScreen(f, MiraFenActivity::class.java) }
    b.itemResoSwitcher.setOnClickListener { openScreen(f, ResolutionSwitcherActivity::class.java) }
    f.viewLifecycleOwner.lifecycleScope.launch {
        b.swNetSpeed.showFrom(this, vm.netSpeedFlow.filterNotNull().map { (it.settings as? NetSpeedPrefs)?.enabled == true })
        delay(SETTLE_MS)
        val scope = vm.viewModelScope
        b.swNetSpeed.setOnCheckedChangedListener { view, on ->
            if (!on) vm.setServiceRunning(false)
            else {
                val holder = f.receiverHolder ?: AppStateHolder(f.requireContext().applicationContext).also { f.receiverHolder = it }
                // isNotificationBlocked answers true while the NSI notification may show.
                if (!holder.isNotificationBlocked()) {
                    view.isChecked = false
                    holder.openNotificationSettings()
                } else vm.setServiceRunning(true)
            }
        }
        b.swAnimod.setOnCheckedChangedListener { _, on -> scope.launch { serviceToggleCoroutine(0, vm, on) } }
        if (b.swResizeableActivities.visibility == View.VISIBLE) {
            b.swResizeableActivities.setOnCheckedChangedListener { _, on -> scope.launch { serviceToggleCoroutine(1, vm, on) } }
        }
        b.swProBat.onToggle(scope, { checkAccess(f, "FragmentExtra", it) }) { serviceToggleCoroutine(3, vm, it) }
    }
}
