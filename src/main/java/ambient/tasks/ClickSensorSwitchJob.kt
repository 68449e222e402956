package ambient.tasks

import android.os.Build
import android.view.accessibility.AccessibilityNodeInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun clickSensorSwitch(
    receiver: SensorKeyController,
    targetState: Boolean,
    nodes: List<AccessibilityNodeInfo>?,
    lastState: Any?
){
    // This is null when the privacy check is disabled or the reflective call fails. The node
    // descriptions are then used instead.
    val isSensorOff = if (receiver.sensorPrivacy.privacyCheckDisabled) null else try {
        (receiver.sensorPrivacy.managerClassLazy.value.getDeclaredMethod("isSensorPrivacyEnabled")
            .invoke(receiver.sensorPrivacy.managerLazy.value) as Boolean)
    } catch (e: Throwable) { if (e is CancellationException) throw e; null }
    if (isSensorOff != null){
        // Already at the target state, so only stop.
        if (isSensorOff == targetState){
            receiver.sensorPrivacy.cancel()
        } else {
            // Every described, clickable node is clicked. A refresh 200 ms later checks the result
            // again.
            nodes?.forEach {
                if ( it.contentDescription != null && it.isClickable ) {
                    try { it.performAction(AccessibilityNodeInfo.ACTION_CLICK); receiver.sensorPrivacy.cancel() } catch (e :Throwable) { if (e is CancellationException) throw e }
                }
            }
            receiver.retryCount++
            delay(200)
            receiver.requestRefresh(targetState)
        }
        return
    } else if (nodes != null) {
        var currentState = lastState
        for (it in nodes){
            val description = it.contentDescription
            if (description != null && it.isClickable) {
                // While locked, click first, wait 600 ms and refresh. Any changed description
                // becomes the current state.
                if (receiver.keyguardLazy.value.isKeyguardLocked) {
                    try {
                        it.performAction(AccessibilityNodeInfo.ACTION_CLICK)
                        delay(600)
                        it.refresh()
                        currentState = if (description != it.contentDescription) it.contentDescription else description
                        if (receiver.sensorPrivacy.cancel()) return
                    } catch (e: Throwable) {
                        // a failed click or refresh falls through to the state check below
                    }
                }
                if (currentState != null) {
                    // The node is clicked only when "description equals current state" differs
                    // from targetState.
                    if ((currentState == description) != targetState) it.performAction(AccessibilityNodeInfo.ACTION_CLICK)
                    if (receiver.sensorPrivacy.cancel()) return
                } else {
                    // the part after the comma is the localized state; only known "on" texts are accepted
                    when(description.split(",")[1]) {
                        "\u091a\u093e\u0932\u0942.", "Activado", "Activat.", "\u0412\u043a\u043b\u044e\u0447\u0435\u043d\u043e",
                        "An", "ON", "On.", "W\u0142.", "Aan.", "Til.", "B\u1eadt.", "A\u00e7\u0131k.", "Ativado.",
                        "\u0395\u03bd\u03b5\u03c1\u03b3\u03cc.", "\u5df2\u5f00\u542f\u3002", "\u05e4\u05d5\u05e2\u05dc.",
                        "Zapnuto.", "Naka-on.", "Activ\u00e9" -> {}
                        else -> { receiver.sensorPrivacy.cancel(); return }
                    }
                    currentState = description
                }
                receiver.retryCount++
                delay(200)
                receiver.requestRefresh(targetState)
            }
        }
    }
    // Reached when no node was found or none was usable.
    receiver.retryCount++
    delay(200)

    // Below API 33 it retries through a refresh; from 33 on it stops.
    if (Build.VERSION.SDK_INT < 33) {
        receiver.requestRefresh(targetState)
    } else receiver.sensorPrivacy.cancel()
}
