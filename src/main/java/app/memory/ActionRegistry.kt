package app.memory

import actions.ActionHandlers
import actions.MiraFenSettings
import android.content.Context
import app.battery2.BatteryProtection
import app.battery2.RefreshRateSettings
import app.prefs.AppStateController
import app.startup.AppComponent2
import channels.Controller
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.launch
import memory.ActionProvider

/**
 * The one place that registers a handler for every action name the Tasker runners and the app
 * shortcuts send to (memory.ActionProvider, actions.ActionHandlers and the channels.Controller
 * channels). Shortcut values are strings ("true"/"false", "0".."2"); Tasker values are typed.
 */
object ActionRegistry {

    fun interface Handler {
        fun dispatch(value: String)
    }

    @Volatile
    private var registered = false

    /** The handler for [key] as the shortcut activity sees it; registers everything on first use. */
    @JvmStatic
    fun handlerFor(context: Context, key: String): Handler? {
        registerAll(context)
        val action = ActionProvider.getAction(context, key) ?: return null
        return Handler { action.send(it) }
    }

    /** Registers all handlers once per process; called from GmhApp.onCreate. */
    @JvmStatic
    @Synchronized
    fun registerAll(context: Context) {
        if (registered) return
        registered = true
        val app = context.applicationContext as GmhApp
        val component = app.generatedComponent() as AppComponent2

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
            val on = when (value) {
                is Number -> value.toInt() >= 0
                else -> value.asBoolean() ?: (value.asInt()?.let { it >= 0 }) ?: return@both
            }
            inBackground { component.createScheduler().updateDozeState(on, false) }
        }

        // Battery protection on/off from a shortcut; the controller keeps its pro check.
        both("pb_action") { value ->
            val on = value.asBoolean() ?: return@both
            inBackground { (component.appStateControllerProvider.get() as AppStateController).setEnabled(on) }
        }

        // Pass-through charging on/off from a shortcut.
        both("pt_action") { value ->
            val on = value.asBoolean() ?: return@both
            if (!app.isPro()) return@both
            (component.batteryProtectionProvider.get() as BatteryProtection).setPassThrough(on)
        }

        // Battery-protection values from Tasker; null fields stay as they are.
        both("pbp_action") { value ->
            val settings = value as? MiraFenSettings ?: return@both
            val controller = component.appStateControllerProvider.get() as AppStateController
            inBackground {
                settings.miraFen?.let { controller.setEnabled(it) }
                settings.limit?.let { controller.syncLimit(it) }
                settings.rechargeLevel?.let { controller.updateThreshold(it) }
            }
            val passThru = settings.passThru
            if (passThru != null && app.isPro()) {
                (component.batteryProtectionProvider.get() as BatteryProtection).setPassThrough(passThru)
            }
        }

        // Screen-off auto-sync switch (Tasker publishes it on a channel).
        Controller.getChannel(app, "sync_off_action")?.let { channel ->
            GmhApp.appScope.launch {
                channel.events.collect { value ->
                    value.asBoolean()?.let { app.licenseStore.setAutoSync(it) }
                }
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
