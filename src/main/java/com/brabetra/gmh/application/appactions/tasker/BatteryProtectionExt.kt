package com.brabetra.gmh.application.appactions.tasker

import app.battery2.BatteryProtection

/** Charge limits can be set: by the system's protection feature or, with shell access, through sysfs. */
val BatteryProtection.isMiraFenModeSupported: Boolean
    get() = protectionEnabled || BatteryProtection.getFullCapacity() != null || BatteryProtection.hasSysfsControl()

/** Pass-through charging can be switched: by the system or through sysfs. */
val BatteryProtection.isMiraFenModePassThruAllowed: Boolean
    get() = passThroughSupported || BatteryProtection.hasSysfsControl()

/** The lowest selectable charge limit in percent. */
val BatteryProtection.miraFenModeMin: Int get() = defaultLimit

/** The Hz screens' slider container, under the name ActivityConfigSetHiHz reads. */
val app.binding.BrimeNoBinding.sliderContainer: android.widget.LinearLayout get() = brimeNoContainer
