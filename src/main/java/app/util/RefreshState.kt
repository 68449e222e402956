package app.util

import app.model.resolution.Resolution

/**
 * The display's refresh-rate profiles reduced to what the screens list (DispatchingCollector
 * branch 17 builds it; branches 0 to 2 and 27 read it).
 */
data class RefreshState(
    val resolutions: List<Resolution>,
    val allRates: List<Float>,
    val display0Rates: List<Float>,
    val display1Rates: List<Float>,
    val maxRateModes: List<Int>,
)
