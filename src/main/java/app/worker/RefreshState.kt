package app.worker

/** The refresh rates the settings flow builds HzControlPrefs from: the display's supported rates and those the app may use. */
data class RefreshState(@JvmField val supportedRates: List<Float>, @JvmField val allowedRates: List<Float>)
