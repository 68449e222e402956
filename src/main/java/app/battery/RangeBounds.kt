package app.battery

import app.model.resolution.MinMaxRefreshRates

// The scan reads a range's bounds by position: the first (always set) and the second (may be unset).
val MinMaxRefreshRates.min: Float get() = maxRefreshRate
val MinMaxRefreshRates.max: Float? get() = minRefreshRate
