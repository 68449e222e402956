package actions.switches

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.animod.AniModViewModel
import app.netspeed.ui.NetSpeedViewModel
import app.prefs.PreferenceWriter
import app.prefs.PrefsEdit
import app.qstile2.QsTilesModel
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.kms.KeepModeActivity
import helper.PermissionGate
import kotlinx.coroutines.CoroutineScope
import telvatec.KeepModeSwitchHandler
import kotlin.coroutines.Continuation

/**
 * The switch-bar kinds of actions.DispatchCoroutine that the app launches, each writing [enabled]
 * for [target]: 1 AniModViewModel, 5 QsTilesModel (Hz monitor), 6 KeepModeActivity (behind the
 * accessibility permission gate), 7 NetSpeedViewModel (net-speed indicator, pro only).
 */
class DispatchCoroutine(
    private val target: Any,
    private val enabled: Boolean,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(target: Any, enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(target, enabled, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> (target as AniModViewModel).setEnabled(enabled)
            5 -> (target as QsTilesModel).devSettings.dataStore.edit(
                PreferenceWriter(enabled, null, 21) as suspend (MutablePreferences) -> Unit
            )
            6 -> {
                val activity = target as KeepModeActivity
                PermissionGate.runGranted(activity, KeepModeSwitchHandler(activity, enabled) as (Boolean) -> Unit)
            }
            else -> {
                val viewModel = target as NetSpeedViewModel
                val repository = viewModel.serviceRepository
                // Same write as AutoSensorsRepository.saveState: nothing is stored without pro.
                if ((repository.context as GmhApp).isPro()) {
                    PrefsEdit.edit(repository.dataStore, PreferenceWriter(enabled, null, 22) as suspend (MutablePreferences) -> Unit)
                }
                val context = viewModel.context
                // A live service instance is started or stopped directly; otherwise the request
                // goes through the app's launch intent.
                val service = GmhService.instance
                if (enabled) {
                    if (service != null) service.start() else context.startService((context.applicationContext as GmhApp).launchIntent)
                } else {
                    if (service != null) service.stop() else context.stopService((context.applicationContext as GmhApp).launchIntent)
                }
            }
        }
    }
}
