package com.brabetra.gmh.application.appactions.tasker

import android.app.Activity
import app.battery2.DeviceFlags
import app.battery2.SensorManagerHolder

/** A config screen that the licence state blocks closes itself and its task. */
internal fun Activity.handleUnlock() {
    finishAndRemoveTask()
}

internal val DeviceFlags.isOneUI6Plus: Boolean
    get() = isOneUi6OrLater

/** Sensors-off actions need developer options and the Sensors off tile. */
internal fun SensorManagerHolder.hasAccess(): Boolean = isEnabled()

internal val SetSensorsOffInput.state: String?
    get() = sensorsOff
