package app.settings

/**
 * State of the auto-sensors-off screen: pro status, the main switch, the ignore-while-charging
 * switch, the stored sensors-on key and whether custom profiles exist.
 */
data class ViewState(
    val isPro: Boolean,
    val autOSensorsOff: Boolean,
    val aSOIfMC: Boolean,
    val sensorsOnKey: CharSequence?,
    val hasCustomProfiles: Boolean
)
