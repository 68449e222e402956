package app.brimeno

import app.battery2.DeviceFlags
import app.battery2.RefreshRateModes
import app.notice.NoNotice
import app.notice.Notice
import app.prefs.AutoPsmPrefs
import app.prefs.AutoSyncPrefs
import app.prefs.DeviceProfiles
import app.prefs.HzControlPrefs
import app.prefs.NotificationPrefs
import app.prefs.SensorPrefs
import app.prefs.SmoothnessPrefs
import app.prefs.StayOnPrefs
import app.config.live.SettingsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Expects exactly seven flows in this order: modes, Hz prefs, smoothness, flag, profiles,
 * permission, power-saving state. A different order fails the casts.
 */
internal fun buildControlData(vararg flows: Flow<Any?>): Flow<ControlState> =
    combine(*flows) { values ->
        val modes = values[0] as RefreshRateModes
        val hzPrefs = values[1] as HzControlPrefs
        val smoothness = values[2] as SmoothnessPrefs
        val flag = values[3] as Boolean
        val profiles = values[4] as DeviceProfiles
        val permitted = values[5] as Boolean
        val psmActive = values[6] as Boolean
        // The mode in effect follows whether power saving is active.
        val mode = if (psmActive) modes.psmMode else modes.normalMode
        val showWarning = mode == 1 && !DeviceFlags.hasNativeAdaptive
        // For example, in mode 1 with minimums 60, 48 and 96 against a maximum of 120, 48 < 120
        // shows the suggestion; without native adaptive it always shows.
        val showSuggestion = if (mode == 1) {
            listOf(hzPrefs.minHzNormal, hzPrefs.minHzPowerSaving, hzPrefs.minHzLowBattery).min() <
                DeviceFlags.maxRefreshRate || !DeviceFlags.hasNativeAdaptive
        } else {
            false
        }
        ControlState(
            hzPrefs.enabled,
            flag,
            showWarning,
            showSuggestion,
            mode,
            profiles,
            hzPrefs,
            permitted,
            smoothness.enabled,
            psmActive
        )
    }

// Emits the first notice that is not the empty one
internal fun firstActiveNotice(vararg flows: Flow<Notice>): Flow<Notice> =
    combine(*flows) { notices ->
        notices.firstOrNull { it != NoNotice } ?: NoNotice
    }

/**
 * Expects seven flows in the listed order; auto power saving, auto sync and sensors count as
 * enabled only when permission is also granted.
 */
internal fun combinedState(vararg flows: Flow<Any?>): Flow<SettingsState> =
    combine(*flows) { values ->
        val autoPsm = values[0] as AutoPsmPrefs
        val autoSync = values[1] as AutoSyncPrefs
        val stayOn = values[2] as StayOnPrefs
        val sensor = values[3] as SensorPrefs
        val notification = values[4] as NotificationPrefs
        val permitted = values[5] as Boolean
        val compatMode = values[6] as Boolean
        SettingsState(
            autoPsm.enabled,
            autoPsm.whenCharging,
            autoPsm.batteryLevel,
            autoPsm.notify,
            compatMode,
            autoPsm.enabled && permitted,
            autoSync.enabled && permitted,
            autoSync.onBoot,
            stayOn.enabled,
            stayOn.whileCharging,
            sensor.enabled && permitted,
            sensor.useProximity,
            sensor.useLight,
            notification.enabled,
            notification.silent,
            sensor.delay,
            compatMode
        )
    }
