package com.brabetra.gmh.application.service.gmhservice

import ambient.tasks.BatterySaverController
import ambient.tasks.RefreshRateController
import ambient.tasks.SensorKeyController
import ambient.tasks.SensorStateController
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.PowerManager
import android.view.accessibility.AccessibilityEvent
import app.battery.BatteryProtectManager
import app.battery.HzOverlayController
import app.battery.MirafenManager
import app.battery.OverlayView
import app.battery.OwnerHolder
import app.battery.PlaybackState
import app.battery.RefreshRateLambda
import app.battery.RefreshRateManager
import app.battery.ValueCollector
import app.battery.WindowScanner
import app.doze.SettingsObserver
import app.netspeed.NetSpeedState
import app.netspeed.PauseResumeListener
import app.netspeed.SettingsAccess
import app.prefs.CommonKeys
import app.prefs.SettingsController
import app.service.control.InjectedAccessibilityService
import app.service.control.ServiceToggleContinuation
import app.services.SyncHelper
import com.brabetra.gmh.application.service.netspeed.NetSpeedService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import receivers.StateListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext

/**
 * The accessibility service that hosts the runtime managers. Its fields are filled by
 * [InjectedAccessibilityService.onCreate]; screen on/off/unlock events are passed to the
 * registered [StateListener]s and [PauseResumeListener]s.
 */
class GmhService : InjectedAccessibilityService(), CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    lateinit var netSpeedState: NetSpeedState
    lateinit var settingsController: SettingsController
    lateinit var settingsObserver: SettingsObserver
    lateinit var refreshRateManager: RefreshRateManager
    lateinit var mirafenManager: MirafenManager
    lateinit var batteryProtectManager: BatteryProtectManager
    lateinit var syncHelper: SyncHelper
    lateinit var hzOverlayController: HzOverlayController
    lateinit var refreshRateController: RefreshRateController
    lateinit var batterySaverController: BatterySaverController
    lateinit var sensorStateController: SensorStateController
    lateinit var sensorKeyController: SensorKeyController

    // The same managers under the names the screens use.
    lateinit var hzMntrManager: HzOverlayController
    lateinit var aodHzManager: RefreshRateController
    lateinit var autoPsmManager: BatterySaverController
    lateinit var autoSyncManager: SensorStateController

    /**
     * What RefreshRateListener.stop() stops at screen-on. Not the AOD controller: its listener must stay registered
     * for the next screen-off; only the controller's own switch (ContextHolder 13) removes it.
     */
    val refreshController = ScreenOnRefresh()

    /** stop() has already cancelled the screen-off job and puts the mode back itself: nothing else runs at screen-on. */
    class ScreenOnRefresh {
        fun stopMonitoring() {}
    }

    val batterySaverMonitor = ActivityMonitor()

    @JvmField
    val overlay: Lazy<OverlayView> = lazy(LazyThreadSafetyMode.NONE) { OverlayView(this).also { it.show() } }

    /** Overlay controllers told about configuration changes while the Hz monitor plays. */
    @JvmField
    val listeners = ArrayList<OwnerHolder>()

    private val stateListeners = CopyOnWriteArrayList<StateListener>()
    private val pauseListeners = CopyOnWriteArrayList<PauseResumeListener>()
    private var screenReceiverRegistered = false

    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_OFF -> onScreenOff()
                Intent.ACTION_SCREEN_ON -> onScreenOn()
                Intent.ACTION_USER_PRESENT -> onUserPresent()
            }
        }
    }

    inner class ActivityMonitor {
        fun onActivityPaused() = refresh()
    }

    override fun onCreate() {
        super.onCreate()
        hzMntrManager = hzOverlayController
        aodHzManager = refreshRateController
        autoPsmManager = batterySaverController
        autoSyncManager = sensorStateController
        instance = this
        // For the manager's lifetime it follows the per-app switch and the stored per-app profiles, so a pick made
        // while the service runs applies at the app's next window change (the screen-on loader reads them once).
        val manager = refreshRateManager
        manager.launch { manager.profileRepo.prefsDataStore.data.map { it[CommonKeys.PER_APP_PROFILES] == true }.distinctUntilChanged().collect(ValueCollector(manager, 2)) }
        manager.launch { manager.profileRepo.stateFlow.collectLatest(RefreshRateLambda(manager, null, 0) as suspend (Pair<*, *>) -> Unit) }
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        instance = this
        SettingsAccess.refresh(this)
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(screenReceiver, filter)
        }
        screenReceiverRegistered = true
        settingsObserver.registerObservers()
        mirafenManager.register()
        running.value = true
        netSpeedStoppedState.value = false
        if ((getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive) onScreenOn() else onScreenOff()
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        val type = event?.eventType ?: return
        if (type != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && type != AccessibilityEvent.TYPE_WINDOWS_CHANGED) return
        // A window change re-reads the per-app rates from the current window list.
        val manager = refreshRateManager
        if (manager.screenOn && SettingsAccess.granted) {
            manager.brightnessJob?.cancel(null)
            manager.brightnessJob = manager.launch { WindowScanner(manager).scan() }
        }
    }

    override fun onInterrupt() {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (HzOverlayController.state == PlaybackState.PLAYING) {
            listeners.toList().forEach { it.owner.updateDisplayMode() }
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        shutdown()
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        shutdown()
        // The managers live as long as this service: a later instance gets its own, so these stop following the stored settings.
        hzOverlayController.stop()
        listOf(refreshRateManager, hzOverlayController, refreshRateController, batterySaverController, sensorStateController, sensorKeyController, mirafenManager, batteryProtectManager).forEach { it.cancel() }
        cancel()
        super.onDestroy()
    }

    private fun shutdown() {
        if (instance === this) instance = null
        running.value = false
        if (screenReceiverRegistered) {
            screenReceiverRegistered = false
            runCatching { unregisterReceiver(screenReceiver) }
            runCatching { contentResolver.unregisterContentObserver(settingsObserver) }
            mirafenManager.unregister()
        }
    }

    private fun onScreenOff() {
        pauseListeners.forEach { it.onPause() }
        stateListeners.forEach { it.start() }
        launch(block = ServiceToggleContinuation(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    private fun onScreenOn() {
        stateListeners.forEach { it.stop() }
        launch(block = ServiceToggleContinuation(this, null, 0) as suspend CoroutineScope.() -> Unit)
        pauseListeners.forEach { it.onResume() }
    }

    private fun onUserPresent() {
        stateListeners.forEach { it.release() }
        pauseListeners.forEach { it.onRefresh() }
    }

    /** Adds a [StateListener] or a [PauseResumeListener]; a listener is held once. */
    fun register(listener: Any?) {
        when (listener) {
            is StateListener -> stateListeners.addIfAbsent(listener)
            is PauseResumeListener -> pauseListeners.addIfAbsent(listener)
        }
    }

    fun unregister(listener: Any?) {
        when (listener) {
            is StateListener -> stateListeners.remove(listener)
            is PauseResumeListener -> pauseListeners.remove(listener)
        }
    }

    fun addListener(listener: StateListener) = register(listener)

    fun addPlaybackCallback(callback: PauseResumeListener) = register(callback)

    fun removePlaybackCallback(callback: PauseResumeListener) = unregister(callback)

    /** Asks every paused/resumed listener to apply the current settings again. */
    fun refresh() {
        pauseListeners.forEach { it.onRefresh() }
    }

    fun sync() = refresh()

    fun onActivityResumed() = sync()

    fun onSettingsUpdated() = refresh()

    fun onStateChanged() = refresh()

    fun onVisibilityChanged() = refresh()

    fun onModeChanged() = refresh()

    fun refreshHzMonitor() = refresh()

    /** The net-speed indicator runs in [NetSpeedService]; a stop request reaches it through onStartCommand. */
    fun startNetSpeed() {
        netSpeedStoppedState.value = false
        startService(Intent(this, NetSpeedService::class.java))
    }

    fun stopNetSpeed() {
        netSpeedStoppedState.value = true
        if (NetSpeedService.isRunning) startService(Intent(this, NetSpeedService::class.java))
    }

    /** After the pass-through action (PrimaryCleanupCoroutine) changed the battery-protection settings. */
    fun onNetSpeedSettingsUpdated() = refresh()

    fun start() = startNetSpeed()

    fun stop() = stopNetSpeed()

    fun showNetSpeed() = startNetSpeed()

    fun hideNetSpeed() = stopNetSpeed()

    companion object {
        @JvmField
        @Volatile
        var instance: GmhService? = null

        val runningService: GmhService? get() = instance

        private val running = MutableStateFlow(false)
        private val netSpeedStoppedState = MutableStateFlow(false)

        /** True while the accessibility service is connected. */
        @JvmField
        val isRunning: StateFlow<Boolean> = running.asStateFlow()
        @JvmField
        val stateFlow: StateFlow<Boolean> = isRunning
        @JvmField
        val isEnabledFlow: StateFlow<Boolean> = isRunning
        @JvmField
        val service: StateFlow<Boolean> = isRunning
        @JvmField
        val runningFlow: StateFlow<Boolean> = isRunning
        @JvmField
        val activeFlow: StateFlow<Boolean> = isRunning

        /** Set when the net-speed indicator was stopped through the service. */
        @JvmField
        val netSpeedStopped: StateFlow<Boolean> = netSpeedStoppedState.asStateFlow()
    }
}
