package launch

/** How a screen opens as a pop-over on large One UI devices: its window [size] and [placement]. */
data class LaunchOptions(val size: ActivitySize, val placement: Placement)
