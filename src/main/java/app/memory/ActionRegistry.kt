package app.memory

import actions.ActionHandlers
import actions.MiraFenSettings
import android.content.Context
import app.battery2.RefreshRateSettings
import app.startup.AppComponent2
import channels.Controller
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import memory.ActionProvider
import factory.ServiceFactory
import androidx.datastore.preferences.core.edit
import app.doze2.DozeJob
import holders.ControllerHolder
import app.prefs.AsoSettingsRepository
import app.prefs.AutoSensorsRepository
import app.prefs.CommonKeys
import app.prefs2.PrefKeys.INDICATOR
import app.prefs.PrefsEdit
import app.prefs.SettingsController
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.qstiles.NetSpeedTileRepo
import model.KeepSmoothValues
import memory.HiHzValues
import channels.AdpHzRates
import app.battery2.DisplayInfo
import app.delegate.resolution.MultiDelegate
import app.model.resolution.Resolution
import app.netspeed.SettingsAccess
import app.util2.scaleToMatchDensity
import model.DisplayResolution

/**
 * The one place that registers a handler for every action name the Tasker runners and the app
 * shortcuts send to (memory.ActionProvider, actions.ActionHandlers and the channels.Controller
 * channels). Shortcut values are strings ("true"/"false", "0".."2"); Tasker values are typed.
 */
object ActionRegistry {

    fun interface Handler {
        fun dispatch(value: String)
    }

    /** The application the handlers were registered for (a new application instance registers them again). */
    @Volatile
    private var registeredFor: Context? = null

    /** The channel collectors of the current registration, cancelled when it is replaced. */
    private val collectors = ArrayList<Job>()

    /** The handler for [key] as the shortcut activity sees it; registers everything on first use. */
    @JvmStatic
    fun handlerFor(context: Context, key: String): Handler? {
        registerAll(context)
        val action = ActionProvider.getAction(context, key) ?: return null
        return Handler { action.send(it) }
    }

    /** Registers all handlers once per application; called from GmhApp.onCreate. */
    @JvmStatic
    @Synchronized
    fun registerAll(context: Context) {
        val app = context.applicationContext as GmhApp
        if (registeredFor === app) return
        registeredFor = app
        collectors.forEach { it.cancel() }
        collectors.clear()
        val component = app.generatedComponent() as AppComponent2
        Z3.ExtraRegistry.context = app

        fun both(name: String, job: (Any?) -> Unit) {
            ActionProvider.register(name) { job(it) }
            ActionHandlers.register(name) { job(it) }
        }

        fun inBackground(block: suspend () -> Unit) {
            GmhApp.backgroundScope.launch { block() }
        }

        // Refresh-rate mode: 0 standard, 1 adaptive, 2 high.
        both("rrm_action") { value ->
            val mode = value.asInt() ?: return@both
            (component.refreshRateApplierProvider.get() as RefreshRateSettings).switchMode(mode)
        }

        // Global master switch of the main screen (not the stored pro state).
        both("master_action") { value ->
            val on = value.asBoolean() ?: return@both
            GmhApp.mutableEnabledFlow.value = on
        }

        // Quick doze: -1 off, otherwise on (0 = no maintenance window, else minutes); shortcuts send true/false.
        both("qdm_action") { value ->
            if (value is Number) {
                // Tasker's window: stored and applied as the doze screen's seek bar does, or quick doze off for -1.
                val holder = ControllerHolder(component.createScheduler(), component.settingsControllerProvider.get() as SettingsController)
                inBackground { DozeJob(value.toInt(), 1, holder).run() }
                return@both
            }
            val on = value.asBoolean() ?: (value.asInt()?.let { it >= 0 }) ?: return@both
            inBackground { component.createScheduler().updateDozeState(on, false) }
        }

        // Battery protection on/off from a shortcut: the protection switch of the Tasker action (CleanupDispatchCoroutine
        // kind 0); the repository keeps its pro check.
        both("pb_action") { value ->
            val on = value.asBoolean() ?: return@both
            val provider = ServiceFactory(12).invoke(app) as NetSpeedProvider
            provider.scope.launch { CleanupDispatchCoroutine(provider, on, 0).execute() }
        }

        // Pass-through charging on/off from a shortcut (PrimaryCleanupCoroutine: on also turns protection on, after the
        // accessibility service; off leaves protection as it is).
        both("pt_action") { value ->
            val on = value.asBoolean() ?: return@both
            if (!app.isPro()) return@both
            val provider = ServiceFactory(13).invoke(app) as NetSpeedProvider
            provider.scope.launch { PrimaryCleanupCoroutine(on, provider).execute() }
        }

        // Battery-protection values from Tasker (null fields stay as they are), stored as the battery screen stores them:
        // the level (min) through updateLevel, the threshold (max) through updateThreshold, the pass-through limit through
        // syncLimit, protection through setTracking (after the accessibility service), "apply after max" through
        // setAutoMode, pass-through through setEnabled.
        both("pbp_action") { value ->
            val settings = value as? MiraFenSettings ?: return@both
            val provider = ServiceFactory(14).invoke(app) as NetSpeedProvider
            provider.scope.launch {
                StartupSequenceJob(settings.miraFen, provider, settings.rechargeLevel, settings.limit,
                    settings.rechargeLevelAfterMax, settings.passThru, settings.passThruLimit).invokeSuspend(this)
            }
        }

        // Screen-off auto-sync switch (Tasker publishes it on a channel).
        Controller.getChannel(app, "sync_off_action")?.let { channel ->
            collectors += GmhApp.appScope.launch {
                channel.events.collect { value ->
                    value.asBoolean()?.let { app.licenseStore.setAutoSync(it) }
                }
            }
        }

        // Net-speed indicator on/off, as the net-speed tile does it (stored state, then the service).
        both("net_speed_action") { value ->
            val on = value.asBoolean() ?: return@both
            val repo = NetSpeedTileRepo(component.autoSensorsRepositoryProvider.get() as AutoSensorsRepository)
            inBackground {
                repo.saveState(on)
                val service = GmhService.instance
                when {
                    service != null -> if (on) service.showNetSpeed() else service.hideNetSpeed()
                    on -> app.startService(app.launchIntent)
                    else -> app.stopService(app.launchIntent)
                }
            }
        }

        // Hz monitor on/off, as the Hz-monitor tile does it; only effective for pro users.
        both("hzm_action") { value ->
            val on = value.asBoolean() ?: return@both
            if (!app.isPro()) return@both
            val store = component.createLogger().dataStore
            inBackground {
                store.edit { it[INDICATOR] = on }
                GmhService.instance?.refreshHzMonitor()
            }
        }

        // Per-app profiles on/off, as the per-app screen's switch bar writes it.
        both("per_app_action") { value ->
            val on = value.asBoolean() ?: return@both
            val controller = component.settingsControllerProvider.get() as SettingsController
            inBackground { controller.prefsDataStore.edit { it[CommonKeys.PER_APP_PROFILES] = on } }
        }

        // Keep smooth in power saving (CleanerRunCoroutine): Tasker sends KeepSmoothValues (a null CPU limit keeps its
        // value), shortcuts "true"/"false"; only for pro users.
        both("kms_action") { value ->
            val keepSmooth: Boolean
            val cpuLimit: Boolean?
            if (value is KeepSmoothValues) {
                keepSmooth = value.keepSmooth ?: return@both
                cpuLimit = value.cpuLimit
            } else {
                keepSmooth = value.asBoolean() ?: return@both
                cpuLimit = null
            }
            if (!app.isPro()) return@both
            val config = ServiceFactory(20).invoke(app) as SyncConfig
            config.scope.launch { CleanerRunCoroutine(keepSmooth, config, cpuLimit).execute() }
        }

        // Peak rates per state (F = folded), stored by AlertCheckCoroutine kind 1 through the setters the high-Hz screen's
        // sliders use (LevelApplyCoroutine); the setters keep their pro checks.
        both("hi_hz_action") { value ->
            val rates = value as? HiHzValues ?: return@both
            val holder = ServiceFactory(7).invoke(app) as RefreshLimitsController
            holder.scope.launch { AlertCheckCoroutine(1, rates, holder).execute(this) }
        }

        // Adaptive ranges per state (Tasker publishes them on a channel), stored by AlertCheckCoroutine kind 0 through the
        // calls the adaptive screen's range sliders make (SyncTask); a minimum below the device maximum needs the
        // accessibility service first.
        Controller.getChannel(app, "adp_hz_action")?.let { channel ->
            collectors += GmhApp.appScope.launch {
                channel.events.collect { value ->
                    val rates = value as? AdpHzRates ?: return@collect
                    val config = ServiceFactory(8).invoke(app) as SyncConfig
                    config.scope.launch { AlertCheckCoroutine(0, rates, config).execute(this) }
                }
            }
        }

        // Resolution "WxH" (Resolution.toString, as the Tasker screen and the shortcuts store it); the density is
        // scaled to keep the current dpi. Needs WRITE_SECURE_SETTINGS, as the resolution tile does.
        both("reso_action") { value ->
            val parts = value.toString().split("x")
            val width = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: return@both
            val height = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: return@both
            if (!SettingsAccess.refresh(app)) return@both
            val displayInfo = component.displayInfoProvider.get() as DisplayInfo
            val target = Resolution(height, width, null)
            val current = displayInfo.getScreenSize()
            if (current.density != null) scaleToMatchDensity(current, target)
            inBackground { MultiDelegate(displayInfo).setResolution(DisplayResolution(target.width, target.height, target.density)) }
        }

        // Auto sensors-off: "0" off, "1" on; "2"/"3" turn the sensors-off tile on/off as the engine does it (through the
        // accessibility service); only for pro users.
        both("aso_action") { value ->
            val on = when (value.toString()) {
                "0" -> false
                "1" -> true
                "2", "3" -> null
                else -> return@both
            }
            if (!app.isPro()) return@both
            if (on == null) {
                GmhService.instance?.sensorKeyController?.requestRefresh(value.toString() == "2")
                return@both
            }
            val repo = component.createPrefsHelper()
            inBackground {
                PrefsEdit.edit(repo.dataStore) { it[AsoSettingsRepository.asoKey] = on }
                GmhService.runningService?.onSettingsUpdated()
            }
        }
    }

    private fun Any?.asBoolean(): Boolean? = when (this) {
        is Boolean -> this
        is String -> toBooleanStrictOrNull()
        else -> null
    }

    private fun Any?.asInt(): Int? = when (this) {
        is Number -> toInt()
        is String -> toIntOrNull()
        else -> null
    }
}
