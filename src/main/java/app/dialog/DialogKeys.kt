package app.dialog

/** Argument key under which DialogContentFragment finds the tag of the screen that opened it. */
const val ACTIVITY_TAG = "0X3"

/** Argument key of the dialog's request code. */
const val DIALOG_CODE = "dialogCode"

/** Result flag telling AutOSensorsOffActivity to reset its toolbar after the access dialog. */
const val AUTO_SENSORS_OFF_RESET = "autoSensorsOffReset"

/** Result flag telling ResolutionSwitcherActivity to reset its toolbar. */
const val RESOLUTION_SWITCHER_RESET = "resolutionSwitcherReset"
