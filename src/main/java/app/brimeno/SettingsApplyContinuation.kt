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
import app.rates.ScreenOffUiState as SettingsState
import androidx.datastore.preferences.core.Preferences
import app.prefs.AutoSensorsOffPrefs
import app.prefs.QdzKeys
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
 * The order is PermissionsViewModel's: the stored preferences, auto power saving, auto sync, quick doze,
 * auto sensors off, permission, master switch.
 */
internal fun combinedState(vararg flows: Flow<Any?>): Flow<SettingsState> =
    combine(*flows) { values ->
        val prefs = values[0] as Preferences
        val autoPsm = values[1] as AutoPsmPrefs
        val autoSync = values[2] as AutoSyncPrefs
        val quickDoze = values[3] as Boolean
        val sensor = values[4] as AutoSensorsOffPrefs
        val permitted = values[5] as Boolean
        val compatMode = values[6] as Boolean
        // AutoPsmPrefs: enabled = pro, vibrate = the switch, sound = ignore while charging;
        // AutoSyncPrefs: pro, the switch, ignore while charging. The details show for pro users (or
        // with the master switch on).
        SettingsState(
            autoPsm.enabled && permitted,
            autoPsm.vibrate,
            autoPsm.sound,
            autoSync.syncOnWifi && permitted,
            autoSync.syncOnMobile,
            autoSync.syncInBackground,
            permitted,
            quickDoze,
            prefs[QdzKeys.qdzBadge] == true,
            prefs[QdzKeys.qdzMwi] ?: 0,
            sensor.autoSensorsOffOn,
            sensor.autoSensorsOffIgnoreOnCharge,
            autoPsm.enabled || compatMode
        )
    }
