package app.worker

import android.content.Context
import android.graphics.drawable.Icon
import app.battery.AdaptiveChargingObserver
import app.battery.BatteryProtectManager
import app.battery.IconFactory
import app.battery.MirafenPair
import app.battery.ProtectMode
import app.battery2.BatteryMonitor
import app.battery2.BatteryProtection

// The names runProtectionLoop uses on the battery-protection manager, mapped to the members it declares.

val BatteryProtectManager.batteryMonitor: BatteryMonitor
    get() = batteryStatusProvider

/**
 * Protection switched off while the monitor runs (its re-enable option keeps the charger receiver):
 * restores the saved settings and takes the notification away; the receiver and job stay with ProtectStart.
 */
fun BatteryProtectManager.stopProtection() = reset()

/** The protect setting and limit read before the first pass; reset() restores and clears it. */
var BatteryProtectManager.pendingPair: MirafenPair?
    get() = notificationState
    set(value) {
        notificationState = value
    }

fun BatteryProtectManager.batteryProtection(): BatteryProtection = getBatterySettings()

/** The context the manager resolved for strings and notifications. */
val BatteryProtectManager.localizedContext: Context
    get() = context

val BatteryProtectManager.disableActionTitle: String
    get() = disableLabel

val BatteryProtectManager.settingsActionTitle: String
    get() = optionsLabel

val BatteryProtectManager.iconFactory: ProtectIcons
    get() = ProtectIcons(settings)

fun BatteryProtectManager.nextDelay(
    charging: Boolean,
    smartPause: Boolean,
    nearTarget: Boolean,
    level: Float,
    target: Float,
): Long = BatteryProtectManager.computeDelayMs(this, charging, smartPause, nearTarget, level, target)

/** The notification icon of a protect mode with its text drawn over it. */
class ProtectIcons(private val factory: IconFactory) {
    fun create(mode: ProtectMode, text: String): Icon = factory.createIcon(mode, text)
}

var AdaptiveChargingObserver.isRegistered: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }

val AdaptiveChargingObserver.manager: BatteryProtectManager
    get() = controller

// The stored battery-protection settings as runProtectionLoop reads them.

/** Protection is on: pro, its switch (pro_bat_on), the running service and a matching licence (masterEnabled). */
val app.prefs.MiraFenPrefs.isEnabled: Boolean
    get() = notification

/** The notification switch (pro_bat_notif, on when unset). */
val app.prefs.MiraFenPrefs.showNotification: Boolean
    get() = charging

/** One pass's charge settings: limit, pass-through level and switch, auto-resume and resume level. */
fun readSample(prefs: app.prefs.MiraFenPrefs): charging.ChargeSample =
    charging.ChargeSample(prefs.maximum, prefs.postMax, prefs.passThruOn, prefs.limited, prefs.minimum)

val charging.ChargeSample.chargeLimit: Int
    get() = maximum

val charging.ChargeSample.passThruLevel: Int
    get() = postMax

val charging.ChargeSample.passThruEnabled: Boolean
    get() = passThruOn

val charging.ChargeSample.autoResume: Boolean
    get() = limited

val charging.ChargeSample.resumeLevel: Int
    get() = minimum

/** The last sample shown in the notification; null makes the next pass post again. */
var BatteryProtectManager.lastSample: charging.ChargeSample?
    get() = chargeTracker
    set(value) {
        chargeTracker = value
    }

// The manager is a single instance per process, so the last shown temperature is kept here.
@Volatile
private var lastShownTemperature: Int? = null

var BatteryProtectManager.lastTemperature: Int?
    get() = lastShownTemperature
    set(value) {
        lastShownTemperature = value
    }

// The battery monitor's stall sampling as runProtectionLoop drives it: tracking starts with the
// charge counter and time of the pass-through stretch, reset() ends it (see getBatteryInfo).

fun app.battery2.BatteryMonitor.batteryInfo(): app.battery2.BatteryInfo = getBatteryInfo()

/** Sampling needs the charger plugged in. */
fun app.battery2.BatteryMonitor.canMeasure(): Boolean = app.battery2.BatteryMonitor.isPlugged(this)

fun app.battery2.BatteryMonitor.stopTracking() = reset()

var app.battery2.BatteryMonitor.isTracking: Boolean
    get() = tracking
    set(value) {
        tracking = value
    }

var app.battery2.BatteryMonitor.hasSample: Boolean
    get() = stalled
    set(value) {
        stalled = value
    }

var app.battery2.BatteryMonitor.startCounter: Int
    get() = lastCapacity
    set(value) {
        lastCapacity = value
    }

var app.battery2.BatteryMonitor.startTime: Long
    get() = lastSampleTime
    set(value) {
        lastSampleTime = value
    }

var app.battery2.BatteryMonitor.elapsed: Long
    get() = driftSum
    set(value) {
        driftSum = value
    }

val app.battery2.BatteryMonitor.batteryManager: android.os.BatteryManager
    get() = (`batteryManager$delegate` as Lazy<*>).value as android.os.BatteryManager

/** Plugged in while the charge counter stalls: the charger feeds the device, not the battery. */
val app.battery2.BatteryInfo.isPassThrough: Boolean
    get() = isPlugged && stalled

val app.battery2.BatteryInfo.level: Float
    get() = levelPercent

// The protection settings: the "protect_battery" switch and the charge threshold (setting or node).

val BatteryProtection.hasProtectSetting: Boolean
    get() = protectionEnabled

val BatteryProtection.contentResolver: android.content.ContentResolver
    get() = resolver

/** The full-capacity node, null without one. */
fun BatteryProtection.readLimitNode(): Int? = BatteryProtection.getFullCapacity()

fun BatteryProtection.maxLevel(): Int = threshold

fun BatteryProtection.currentLimit(): Int = threshold

fun BatteryProtection.setProtectState(mode: Int) = setProtectBattery(mode)

fun BatteryProtection.setLimit(limit: Int) = setThreshold(limit)
