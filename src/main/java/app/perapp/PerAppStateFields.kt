package app.perapp

import app.model.resolution.DisplayModeState
import app.model.resolution.MinMaxRefreshRates
import app.model.resolution.RefreshRateSpec

// An app row of the per-app list is a DisplayModeState built as (packageName, label, profile,
// category, isSystemApp, isLauncherApp, icon); these name its fields for the per-app code.
val DisplayModeState.packageName: String get() = title
val DisplayModeState.label: String get() = subtitle
val DisplayModeState.profile: RefreshRateSpec? get() = spec
val DisplayModeState.isSystemApp: Boolean get() = enabled
val DisplayModeState.isLauncherApp: Boolean get() = selected

val MinMaxRefreshRates.maxRate: Float get() = maxRefreshRate
val MinMaxRefreshRates.minRate: Float get() = minRefreshRate ?: 0f
