package app.memory

import app.model.resolution.MinMaxRefreshRates
import channels.AdpHzRates
import memory.HiHzValues

/*
 * The names AlertCheckCoroutine gives the values and holders of the two rate actions it is the body of:
 * kind 0 the adaptive ranges ("adp_hz_action"), kind 1 the high-Hz peaks ("hi_hz_action"). Both list the
 * six states in the runners' order: normal, normal folded, power saving, power saving folded, low battery,
 * low battery folded.
 */

/** The adaptive ranges the Tasker action publishes. */
typealias ThresholdConfig = AdpHzRates

val ThresholdConfig.low get() = adpHzNpm
val ThresholdConfig.critical get() = adpHzNpmF
val ThresholdConfig.warn get() = adpHzPsm
val ThresholdConfig.display get() = adpHzPspF
val ThresholdConfig.max get() = adpHzLb
val ThresholdConfig.min get() = adpHzLbF

/** The lowest rate of a range: one below the device maximum needs the accessibility service. */
val MinMaxRefreshRates.refreshRate: Float? get() = minRefreshRate

/** The state a range is stored for, in the order of SyncTask's kinds. */
enum class ThresholdType { LOW, CRITICAL, WARN, DISPLAY, MAX_RR, MIN_RR }

/** Stores one range as the adaptive screen's range slider of that state does (SyncTask). */
suspend fun SyncConfig.applyThreshold(rates: MinMaxRefreshRates, type: ThresholdType) = SyncTask(this, rates, type.ordinal)()

/** The high-Hz peaks the Tasker action sends. */
typealias RefreshLimits = HiHzValues

val RefreshLimits.lowThreshold get() = hiHzNpm
val RefreshLimits.highThreshold get() = hiHzNpmF
val RefreshLimits.criticalLevel get() = hiHzPsm
val RefreshLimits.warnLevel get() = hiHzPsmF
val RefreshLimits.minLevel get() = hiHzLb
val RefreshLimits.maxLevel get() = hiHzLbF

/** The holder of the settings repository the peaks are stored through (ServiceFactory 7). */
typealias RefreshLimitsController = MiraFenHolder
