/*
 * Runs one suspendable toggle step, picked by an integer kind. Each constructor fixes the target
 * object and the flag, and invoke casts the target to the type that kind expects before acting on
 * it. Most kinds write the flag into a repository or store reached through a view model or toggle
 * holder. Several then reach the running GmhService through its static instance, and some start or
 * stop the service by intent when no instance exists. Pairing a kind with a target of another type
 * throws ClassCastException when invoke runs.
 */
package actions

import android.content.Context
import android.content.ContextWrapper
import base.ToggleItem
import callbacks.SettingsCallback
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.about.AboutActivity
import com.brabetra.gmh.ui.kms.KeepModeActivity
import control.ControlViewModel
import display.DisplayViewModel
import helper.PermissionGate
import home.HomeViewModel
import keepmode.KeepModeCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import panel.PanelViewModel
import rate.RateController
import repository.AutoSyncRepository
import repository.PreferenceEdit
import repository.RateRepository
import repository.ServiceRepository
import servicejobs.ServiceJob
import store.StateStore
import sync.SyncJob
import sync.SyncViewModel
import toggles.ModeToggle
import toggles.ToggleHolder
import toggles.VisibilityToggle
import widgets.WidgetViewModel

/**
 * Runs one of several toggle actions, chosen by [kind], against [target].
 * Kinds 0 and 2 take their flag from the invocation argument; all others use [enabled].
 */
class DispatchCoroutine(
    private val target: Any,
    private val enabled: Boolean,
    private val kind: Int,
) {

    /**
     * Sets enabled to false, so any kind other than 0 and 2 built with this constructor always
     * applies the disabled value.
     */
    constructor(wrapper: ContextWrapper, kind: Int) : this(wrapper, false, kind)

    /**
     * Takes the flag before the item and passes the two to the primary constructor in swapped
     * order.
     */
    constructor(enabled: Boolean, item: ToggleItem, kind: Int) : this(item, enabled, kind)

    /**
     * Only kinds 0 and 2 read arg, casting it to Boolean, so for them a null or non-Boolean
     * argument throws; every other kind ignores it.
     */
    suspend operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val value = arg as Boolean
                // When the argument is false, kind 0 does nothing.
                if (value) {
                    val activity = target as AboutActivity
                    AboutActivity.awaitCallback(activity, ActivityCallback(activity, 0))
                }
            }
            1 -> {
                (target as HomeViewModel).homeRepository.setEnabled(enabled)
            }
            2 -> {
                val service = target as GmhService
                val value = arg as Boolean
                if (value) {
                    // Both branches run a ServiceJob on the main dispatcher and differ only in its
                    // last argument: 0 for true and 1 for false. withContext suspends until that
                    // job returns.
                    withContext(Dispatchers.Main, ServiceJob(service, null, 0))
                } else {
                    withContext(Dispatchers.Main, ServiceJob(service, null, 1))
                }
            }
            // Kind 3 stores the inverse of enabled, so a true flag disables the sync repository.
            3 -> {
                (target as SyncViewModel).syncRepository.setEnabled(!enabled)
            }
            4 -> {
                val repository = (target as PanelViewModel).panelRepository
                // The preference is only written when the app allows it
                if ((repository.context as GmhApp).isReady()) {
                    v.a_2.j(repository.dataStore, PreferenceEdit(enabled, null, 14))
                }
            }
            5 -> {
                (target as DisplayViewModel).stateStore.setEnabled(enabled)
            }
            6 -> {
                val activity = target as KeepModeActivity
                PermissionGate.runGranted(activity, KeepModeCallback(activity, enabled))
            }
            7 -> {
                val control = target as ControlViewModel
                val context: Context = control.context
                // The setting is saved before the service is touched. The live instance is used
                // first, and only when GmhService.instance is null does the code fall back to the
                // app's service intent, which requires the context to be a GmhApp.
                control.serviceRepository.setEnabled(enabled)
                if (enabled) {
                    val service = GmhService.instance
                    if (service != null) {
                        service.start()
                    } else {
                        context.startService((context as GmhApp).serviceIntent())
                    }
                } else {
                    val service = GmhService.instance
                    if (service != null) {
                        service.stop()
                    } else {
                        context.stopService((context as GmhApp).serviceIntent())
                    }
                }
            }
            8 -> {
                val holder = target as ToggleHolder
                // The permission gate runs on every call here, while kinds 9, 11 and 12 call it
                // only when enabling.
                PermissionGate.runGranted(holder.owner as Context, SettingsCallback(22))
                (holder.repository as AutoSyncRepository).setEnabled(enabled)
                // The 200 ms pause comes after the repository write and before the service is
                // contacted. If no service instance exists, no sync job is launched.
                delay(200L)
                val service = GmhService.instance
                if (service != null) {
                    val manager = service.autoSyncManager
                    manager.launch(block = SyncJob(manager, null, 1))
                }
            }
            9 -> {
                val holder = target as ToggleHolder
                if (enabled) {
                    PermissionGate.runGranted(holder.owner as Context, SettingsCallback(23))
                }
                (holder.repository as StateStore).setEnabled(enabled)
                delay(200L)
                // With no service instance the notification is skipped, but the stored value has
                // already changed.
                GmhService.instance?.onStateChanged()
            }
            10 -> {
                val holder = target as ToggleHolder
                val context = holder.owner as Context
                (holder.repository as ServiceRepository).setEnabled(enabled)
                // Unlike kind 7, this path waits 200 ms after saving before it starts or stops the
                // service.
                delay(200L)
                if (enabled) {
                    val service = GmhService.instance
                    if (service != null) {
                        service.start()
                    } else {
                        context.startService((context as GmhApp).serviceIntent())
                    }
                } else {
                    val service = GmhService.instance
                    if (service != null) {
                        service.stop()
                    } else {
                        context.stopService((context as GmhApp).serviceIntent())
                    }
                }
            }
            11 -> {
                val toggle = target as VisibilityToggle
                if (enabled) {
                    PermissionGate.runGranted(toggle.context, SettingsCallback(27))
                }
                toggle.panelRepository.setEnabled(enabled)
                delay(200L)
                // As with kind 9, the saved visibility change stays in place even when no service
                // is running to react to it.
                GmhService.instance?.onVisibilityChanged()
            }
            12 -> {
                val toggle = target as ModeToggle
                if (enabled) {
                    PermissionGate.runGranted(toggle.context, SettingsCallback(28))
                }
                toggle.modeRepository.setEnabled(enabled)
                delay(200L)
                GmhService.instance?.onModeChanged()
            }
            13 -> {
                // Saves the flag, then passes it with false to the rate controller, with no delay
                // and no service call.
                val holder = target as ToggleHolder
                (holder.repository as RateRepository).save(enabled)
                (holder.owner as RateController).update(enabled, false)
            }
            else -> {
                (target as WidgetViewModel).widgetRepository.setEnabled(enabled)
            }
        }
    }
}
