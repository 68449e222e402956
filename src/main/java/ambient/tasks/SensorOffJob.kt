package ambient.tasks

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityNodeInfo
import androidx.datastore.preferences.core.edit
import app.prefs.AppPrefs
import app.prefs.PrefsEdit
import app.battery.HzOverlayController
import app.battery2.AccessibilityServiceToggle
import app.battery2.DeviceFlags
import app.listeners.ActionCoroutine
import app.prefs.BooleanCallbackWrapper
import app.prefs.DarkModeManager
import app.prefs.PreferenceWriter
import app.worker.ServiceHolder
import com.samsung.android.view.SemWindowManager
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Opens the notification shade, finds nodes labelled "sensors off" and hands them to
 * clickSensorSwitch. Attempts share receiver.retryCount and stop once it reaches 8.
 */
internal suspend fun sensorOffTask(
    receiver: SensorKeyController,
    targetState: Boolean
) {
    // Without the accessibility service nothing can be opened or read, so the task does nothing.
    val service = GmhService.instance ?: return
    var nodes: List<AccessibilityNodeInfo>? = null

    if (nodes == null && receiver.retryCount < 8) {
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS)
        // Gives the shade 400 ms to appear before the active window is read.
        delay(400)
        while (true) {
            try {
                var root = service.rootInActiveWindow
                nodes = root!!.findAccessibilityNodeInfosByText("sensors off")
                receiver.retryCount = 0
                val lastState = null
                // The click runs in app scope, so it is not cancelled with this call. The state
                // passed in is the one read just before launching.
                GmhApp.appScope.launch { clickSensorSwitch(receiver, targetState, nodes, lastState) }
                return
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine still stops. Any other failure counts
                // as one retry.
                if (e is CancellationException) throw e
            }
            receiver.retryCount++
            delay(200)
            // Each failed attempt adds 200 ms, plus 400 ms after reopening the shade.
            if (nodes != null || receiver.retryCount >= 8) break
            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS)
            delay(400)
        }
    }
}

/**
 * Does nothing when the stored master flag already equals onOff.
 */
suspend fun darkModeJob(
    prevJob: Job?,
    darkModeManager: DarkModeManager,
    onOff: Boolean,
    performAction: (Boolean) -> Unit
){
    // Waiting for the previous job applies toggles in the order they were requested.
    prevJob?.join()

    val darkModePrefs = darkModeManager.darkModeFlow.value as AppPrefs
    if(darkModePrefs.isMasterOn != onOff){
        PrefsEdit.edit(darkModeManager.dataStore) { it[DarkModeManager.MASTER_SWITCH_KEY] = onOff }
        delay(400)

        darkModeManager.foldStateManager.apply {
            // The fold listener is only used on Samsung foldable dual-display devices. It is set
            // to null after unregistering, so it is not unregistered twice. Errors from
            // unregistering are ignored.
            if (DeviceFlags.isSamsungDevice && DeviceFlags.isFoldableDualDisplay){
                if(onOff){
                    registerFoldListener()
                } else {
                    if (DeviceFlags.isSamsungDevice){
                        try {
                            if (foldStateListener != null){
                                SemWindowManager.getInstance().unregisterFoldStateListener(foldStateListener as SemWindowManager.FoldStateListener)
                                foldStateListener = null
                            }
                        } catch (e: Throwable){ }
                    }
                }
            }
        }

        if (onOff) {
            GmhApp.backgroundScope.launch(block = ActionCoroutine(foldStateManager = darkModeManager.foldState))
        } else {
            darkModeManager.foldState.updateDozeState(turnOn = false, force = true)
        }


        AccessibilityServiceToggle.requestAccessibilityEnable(
            context = darkModeManager.context,
            enable = onOff,
            callback = performAction
        )

    }
}

/**
 * Launched from Java: kind 0 (SensorKeyController) runs sensorOffTask, kind 1 (DarkModeManager)
 * runs darkModeJob.
 */
class SensorOffJob private constructor(
    private val kind: Int,
    private val sensorController: SensorKeyController?,
    private val prevJob: Job?,
    private val darkModeManager: DarkModeManager?,
    private val onOff: Boolean,
    private val callback: ((Boolean) -> Unit)?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    constructor(
        receiver: SensorKeyController,
        targetState: Boolean,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : this(0, receiver, null, null, targetState, null)

    constructor(
        prevJob: Job?,
        darkModeManager: DarkModeManager,
        onOff: Boolean,
        callback: (Boolean) -> Unit,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
        @Suppress("UNUSED_PARAMETER") kind: Int
    ) : this(1, null, prevJob, darkModeManager, onOff, callback)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (kind == 0) sensorOffTask(sensorController!!, onOff)
        else darkModeJob(prevJob, darkModeManager!!, onOff, callback!!)
    }
}
