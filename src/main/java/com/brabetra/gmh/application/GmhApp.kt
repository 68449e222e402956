/*
 * Serves as the Android application object. It holds repositories in lateinit fields and exposes
 * process-wide coroutine scopes and state flows in its companion. onCreate registers actions, sets
 * up the locale, applies component settings and starts a startup task. It then creates five
 * notification channels on API 26 and later, and builds a BuilderContext in the background.
 * syncLoaderState uses the fold state and the profile sources that exist to decide whether to load
 * component settings now, or later when the device reaches the matching fold state. onTerminate
 * unregisters the display settings observer.
 */
package com.brabetra.gmh.application

import android.app.NotificationChannel
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.picker.widget.c_2
import com.brabetra.gmh.R
import com.brabetra.gmh.application.service.netspeed.NetSpeedService
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetSensorOff
import ui.widget.ComponentSettings
import app.battery2.BatteryMonitor
import app.battery2.DeviceFlags
import app.battery.FoldStateMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.util.MultiKindHolder
import locale.LocaleStore
import notification.NotificationChannels
import app.doze.DisplaySettingsObserver
import app.prefs.AppPrefs
import app.prefs.AutoSensorsRepository
import app.prefs.DarkModeManager
import app.prefs.MainController
import app.prefs.SettingsController
import app.prefs.ShortcutsRepo
import sensor.SensorSettings
import app.work2.AppSettingsHolder
import app.startup.AppInitLambda
import app.startup.BaseApplication
import startup.BuilderContext
import app.startup.StartupTask
import sync.AutoSyncBinding
import app.util.ContextUtils
import m6.StreamUtils
import app.flow.AppPrefsHelper
import indicator.LoadingIndicator
import util.ValueUtils
import java.util.concurrent.atomic.AtomicBoolean

class GmhApp : BaseApplication(), AppSettingsHolder {

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException, so each must be set before the first call that touches
     * it.
     */
    lateinit var appPrefsRepo: DarkModeManager
    lateinit var settingsRepo: AutoSensorsRepository
    lateinit var deviceSettingsObserver: DisplaySettingsObserver
    lateinit var loaderStatusRepo: MultiKindHolder
    lateinit var componentSettings: ComponentSettings
    /**
     * The lazy delegate builds the Intent on first read, and every later read returns that same
     * instance.
     */
    val launchIntent: Intent by lazy {
        // The net-speed indicator's service intent (DependencyFactory kind 12): its callers start and stop it.
        Intent(this, NetSpeedService::class.java)
    }
    lateinit var prefsState: MainController
    lateinit var featureRepo: SettingsController
    lateinit var licenseStore: AutoSyncBinding
    lateinit var appConfig: BatteryMonitor
    lateinit var taskRepo: AppPrefsHelper
    lateinit var sensorSettings: ShortcutsRepo
    @JvmField
    var sensorSettingsHolder: SensorSettings? = null
    val initialized2 = AtomicBoolean(false)
    /**
     * These three getters return the objects in featureRepo, appConfig and taskRepo, so they throw
     * just as those fields do when unassigned.
     */
    val defaultProfRepo get() = featureRepo
    val batteryStatusProvider get() = appConfig
    val isAccessRequired get() = taskRepo

    companion object{
        val mutableEnabledFlow = MutableStateFlow(true)
        /**
         * enabledFlow is a read-only view of mutableEnabledFlow, which starts at true, and a new
         * collector gets the current value at once.
         */
        val enabledFlow: StateFlow<Boolean> = mutableEnabledFlow.asStateFlow()
        var sessionStartTime = 0L

        var lastSeenTimestamp = -1L

        /** Whether full access is set up: WRITE_SECURE_SETTINGS granted (MainViewModel.grantSecureSettings). */
        @JvmField
        val appState = AppState(MutableStateFlow(false))

        @JvmField
        val appScope: CoroutineScope

        @JvmField
        val backgroundScope: CoroutineScope

        /**
         * Under a SupervisorJob, a failing child does not cancel its siblings or the other scope,
         * but cancelling that job stops work in both scopes.
         */
        init {
            // Both scopes share one supervisor job
            val supervisorJob = SupervisorJob()
            appScope = CoroutineScope(supervisorJob + Dispatchers.Default)
            // The IO dispatcher suits the blocking loads launched here, while appScope runs on
            // Default.
            backgroundScope = CoroutineScope(supervisorJob + Dispatchers.IO)
        }

        /**
         * Starts loading for the profile source that matches the current fold state,
         * or waits for the fold state to change.
         */
        @JvmStatic
        suspend fun GmhApp.syncLoaderState() {
            // The value is a snapshot taken once rather than collected, so later fold changes
            // reach this function only through the listeners it adds.
            val currentFoldState = FoldStateMonitor.foldedStateFlow.value
            // first() suspends until statusFlow emits and then uses only that one value.
            val statusFlow = loaderStatusRepo.statusFlow.first()

            val singlePresent = ValueUtils.hasValue(statusFlow.profileSingleSource)
            val foldablePresent = ValueUtils.hasValue(statusFlow.profileFoldSource)

            // For example, if the single source is missing and the fold source is present on a
            // device that is not a foldable dual display, the indicator is cleared and nothing
            // loads.
            if (!singlePresent && (!DeviceFlags.isFoldableDualDisplay || !foldablePresent)) {
                LoadingIndicator.setLoading(false)
                return
            }

            // The listener lambdas capture this var, so a load they start replaces whichever job
            // this call last launched.
            var job: Job? = null

            // Each entry pairs whether a profile source is present with the fold state it belongs to
            val foldConfigs = listOf(
                foldablePresent to true,
                singlePresent to false
            )

            // Trace with the device unfolded (false) and both sources present: the fold entry
            // (true) mismatches and only adds a listener, then the single entry (false) matches
            // and launches the load.
            for ((isExecutionAllowed, isFoldedAction) in foldConfigs) {
                if (!isExecutionAllowed) continue

                if (currentFoldState != isFoldedAction) {
                    if (DeviceFlags.isFoldableDualDisplay) {
                        val foldStateManager = appPrefsRepo.foldStateManager
                        // The listener stays registered after this function returns, so it starts
                        // a load every time the fold state reaches isFoldedAction.
                        foldStateManager.listeners.add { isFolded: Boolean ->
                            if (isFolded == isFoldedAction) {
                                job?.cancel(null)
                                job = backgroundScope.launch {
                                    AppInitLambda.loadComponentSettings(this@syncLoaderState)
                                }
                            }
                        }
                    }
                    // A null job also passes this check, so when the first entry mismatches before
                    // any load has launched, the indicator is cleared.
                    if (job?.isActive != true){
                        LoadingIndicator.setLoading(false)
                    }
                }else{
                    // The previous load is cancelled before a new one starts, so only the newest
                    // job is tracked.
                    job?.cancel(null)

                    job = backgroundScope.launch {
                        AppInitLambda.loadComponentSettings(this@syncLoaderState)
                    }
                }
            }
        }
    }

    class AppState(val isEnabledFull: MutableStateFlow<Boolean>)

    fun licenseRepository() = licenseStore

    /** Whether the app's paid features may act (the same check as [isPro]). */
    fun isReady(): Boolean = isPro()

    fun isPro(): Boolean{
        // The cast throws ClassCastException if darkModeFlow holds anything other than AppPrefs.
        return (appPrefsRepo.darkModeFlow.value as AppPrefs).isMasterOn
    }

    /**
     * Registers the fold listener when supported and disables the sensor-off Tasker action
     * when the device flag for it is not set.
     */
    fun applyComponentSettings() {
        if (DeviceFlags.isSamsungDevice) {
            // isPro reads appPrefsRepo, so that field must be assigned before onCreate calls this
            // method.
            if (DeviceFlags.isFoldableDualDisplay && isPro()){
                appPrefsRepo.foldStateManager.registerFoldListener()
            }
        }

        if (!DeviceFlags.isAndroid11Or12) {
            // With DONT_KILL_APP the process keeps running, and nothing in this method enables the
            // component again once it is disabled.
            packageManager.setComponentEnabledSetting(
                ComponentName(this, ActivityConfigSetSensorOff::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        app.memory.ActionRegistry.registerAll(this)

        LocaleStore.init(applicationContext)

        applyComponentSettings()

        // The lambda receiver is the scope that appPrefsRepo launches into, and StartupTask is
        // invoked with that scope.
        appPrefsRepo.launch {
            StartupTask(this@GmhApp, 1).invoke(this)
        }

        // The !! throws NullPointerException if wrapContext returns null; the context is used here
        // only to read channel names.
        val context: Context = ContextUtils.wrapContext(this)!!
        // Notification channels exist only from API 26, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.prepare()
            val channel: NotificationChannel = c_2.f(context.getString(R.string.app_name))
            c_2.k(channel)
            c_2.v(channel)
            channel.setVibrationPattern(longArrayOf(0L))
            c_2.y(channel)
            StreamUtils.notificationManager(this).createNotificationChannel(channel)

            NotificationChannels.prepare()
            val channel1: NotificationChannel = c_2.u(context.getString(R.string.hz_mntr))
            c_2.B(channel1)
            c_2.v(channel1)
            channel1.setVibrationPattern(longArrayOf(0L))
            c_2.y(channel1)
            StreamUtils.notificationManager(this).createNotificationChannel(channel1)

            NotificationChannels.prepare()
            // Unlike the other four channels, the reminders channel gets no vibration pattern and
            // no c_2.y call.
            val channel2: NotificationChannel = c_2.x(context.getString(R.string.reminders))
            c_2.k(channel2)
            c_2.v(channel2)
            StreamUtils.notificationManager(this).createNotificationChannel(channel2)

            NotificationChannels.prepare()
            val channel3: NotificationChannel = c_2.A(context.getString(R.string.pro_bat_mod))
            c_2.k(channel3)
            c_2.v(channel3)
            channel3.setVibrationPattern(longArrayOf(0L))
            c_2.y(channel3)
            StreamUtils.notificationManager(this).createNotificationChannel(channel3)

            NotificationChannels.prepare()
            val channel4: NotificationChannel = c_2.D(context.getString(R.string.nsi))
            c_2.k(channel4)
            c_2.v(channel4)
            channel4.setVibrationPattern(longArrayOf(0L))
            c_2.y(channel4)
            StreamUtils.notificationManager(this).createNotificationChannel(channel4)
        }

        // The build runs on the IO dispatcher after onCreate returns, and onCreate does not wait
        // for it.
        backgroundScope.launch {
            BuilderContext(app = this@GmhApp).build()
        }
    }

    override fun onTerminate() {
        val observer = deviceSettingsObserver
        // Android calls onTerminate only in emulated processes, so on real devices this
        // unregistration does not run.
        observer.context.contentResolver.unregisterContentObserver(observer)
        super.onTerminate()
    }

}
