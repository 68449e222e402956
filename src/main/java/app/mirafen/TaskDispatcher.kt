/*
 * Runs one of several short suspend operations for different screens, chosen by caseId. target
 * holds the screen object, and argument holds a key, tile class, callback or activity. enabled
 * serves as a flag or, in case 7, as a default. invoke makes a fresh copy with create, and each
 * suspending call gets this object as its continuation, so a resume re-enters invokeSuspend and
 * label picks the step. Cases 2 and 7 write and read preferences, cases 4 and 8 run accessibility
 * permission flows, and every other case sets the state of a quick settings tile class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.mirafen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Process
import androidx.datastore.preferences.core.Preferences
import app.mirafen.PreferencesHolder
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates
import app.battery2.AccessibilityServiceToggle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.qstile.QsTileViewModel
import app.resolution.ui.ResolutionRepoViewModel
import app.brimeno.DisplayProfilesViewModel
import app.brimeno.PermissionResultCallback
import app.qstile2.QsTilesModel
import app.netspeed.ui.NetSpeedViewModel

/**
 * target and argument are untyped, and each case casts them to the types it needs, so pairing a
 * caseId with the wrong objects fails with ClassCastException when that case runs.
 */
class TaskDispatcher(val target: Any?, val argument: Any?, val enabled: Boolean, continuation: Continuation<*>?, val caseId: Int) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // Resume point of the coroutine.
    var label = 0

    /**
     * Takes enabled before argument but stores the same three fields as the primary constructor;
     * create uses it for cases 7 and 8.
     */
    constructor(target: Any?, enabled: Boolean, argument: Any?, continuation: Continuation<*>?, caseId: Int) :
        this(target, argument, enabled, continuation, caseId)

    override fun create(`$this$rivalSet`: Any?, `$completion`: Continuation<*>): Continuation<Unit> {
        // Copies keep their case for 0 through 8, while any other caseId, such as 12, becomes 9,
        // which invokeSuspend still sends to the tile branch with the NetSpeedViewModel cast.
        return when (caseId) {
            0 -> TaskDispatcher(target, argument, enabled, `$completion`, 0)
            1 -> TaskDispatcher(target, argument, enabled, `$completion`, 1)
            2 -> TaskDispatcher(target, argument, enabled, `$completion`, 2)
            3 -> TaskDispatcher(target, argument, enabled, `$completion`, 3)
            4 -> TaskDispatcher(target, argument, enabled, `$completion`, 4)
            5 -> TaskDispatcher(target, argument, enabled, `$completion`, 5)
            6 -> TaskDispatcher(target, argument, enabled, `$completion`, 6)
            7 -> TaskDispatcher(target, enabled, argument, `$completion`, 7)
            8 -> TaskDispatcher(target, enabled, argument, `$completion`, 8)
            else -> {
                TaskDispatcher(target, argument, enabled, `$completion`, 9)
            }
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Starts the fresh copy with a Unit result; for case 7 the return is the Boolean read when
        // nothing suspends, otherwise COROUTINE_SUSPENDED.
        return (create(p1, p2) as TaskDispatcher).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (caseId) {
            2 -> {
                when (label) {
                    0 -> {
                        `$result`.getOrThrow()
                        val settingsRepo = (target as QsTileViewModel).settingsRepo
                        val key = argument as String
                        // Setting label before the call makes a resume go to branch 1, which only
                        // checks for failure; the value written is enabled, under the string key
                        // taken from argument.
                        label = 1
                        val outcome = suspend { settingsRepo.setBoolean(key, enabled) }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> { // Reports through the callback whether the service could be used
                // These casts run on every entry, including resumes, so target must be the
                // callback and argument the activity.
                val callback = target as (Boolean) -> Unit
                val actBrimeNo = argument as BrimeNoActivity
                when (label) {
                    0 -> {
                        `$result`.getOrThrow()
                        // When the service is already running, the callback gets true at once and
                        // no permission is checked.
                        if (GmhService.isRunning.value) {
                            callback(true)
                            return Unit
                        }

                        // With WRITE_SECURE_SETTINGS granted to this process, enabling the
                        // accessibility service is requested, and PermissionResultCallback is
                        // built from enabled, the activity and the callback.
                        if (actBrimeNo.checkPermission(Manifest.permission.WRITE_SECURE_SETTINGS, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                            val applicationContext = actBrimeNo.applicationContext
                            val resultCallback = PermissionResultCallback(enabled, actBrimeNo, callback, 0)
                            label = 1
                            val outcome = suspend { AccessibilityServiceToggle.requestAccessibilityEnable(applicationContext, true, resultCallback) }
                                .startCoroutineUninterceptedOrReturn(this)
                            if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            // Without the permission, the dialog appears only when enabled is
                            // true, and the callback gets false in both cases.
                            if (enabled) BrimeNoActivity.showPermissionDialog(actBrimeNo)
                            callback(false)
                        }
                    }
                    // After a resume this branch only rethrows a failure and does not call
                    // callback itself.
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> { // Stored value of the key, or the default when it is not set
                val value: Any?
                when (label) {
                    0 -> {
                        `$result`.getOrThrow()
                        val data = (target as PreferencesHolder).dataStore.data
                        val key = argument as Preferences.Key<Boolean>
                        // The mapping yields null when the key is missing, and first takes only
                        // the current snapshot of the data store.
                        val mapped = data.map { preferences -> preferences[key] }
                        label = 1
                        value = suspend { mapped.first() }.startCoroutineUninterceptedOrReturn(this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // On resume, the value read arrives as the result.
                    1 -> value = `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Example: a stored false returns false, while a missing key with enabled true
                // returns true.
                return (value as Boolean?) ?: enabled
            }
            8 -> {
                val fragment = target as FragmentRefreshRates
                when (label) {
                    0 -> {
                        `$result`.getOrThrow()
                        // requireContext throws when the fragment is not attached, so this case
                        // must start while the fragment is attached; here argument is the
                        // callback.
                        val context = fragment.requireContext()
                        val resultCallback = PermissionResultCallback(enabled, fragment, argument as (Boolean) -> Unit, 1)
                        label = 1
                        val outcome = suspend { AccessibilityServiceToggle.ensureAccessibilityEnabled(context, resultCallback) }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> { // Enables or disables the quick settings tile of the given class
                when (label) {
                    0 -> {
                        `$result`.getOrThrow()
                        // Cases 0, 1, 3, 5 and 6 each read qsTilesRepo from their own view model
                        // type, and any remaining case, including 9, casts target to
                        // NetSpeedViewModel.
                        val qsTilesRepo = when (caseId) {
                            0 -> (target as BatteryTileViewModel).qsTilesRepo
                            1 -> (target as QsTileViewModel).qsTilesRepo
                            3 -> (target as ResolutionRepoViewModel).qsTilesRepo
                            5 -> (target as DisplayProfilesViewModel).qsTilesRepo
                            6 -> (target as QsTilesModel).qsTilesRepo
                            else -> (target as NetSpeedViewModel).qsTilesRepo
                        }
                        val tileClass = argument as Class<*>
                        label = 1
                        val outcome = suspend { qsTilesRepo.resolveResizable(tileClass, enabled, true) }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached once resolveResizable has finished, either directly or after a resume
                // through branch 1.
                return Unit
            }
        }
    }
}
