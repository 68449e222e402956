package app.prefs

import androidx.datastore.preferences.core.stringPreferencesKey

/** Refresh-rate facts the profile backend reports for this device, stored by ProfileSyncWorker. */
val RRM_SUPPORTED_MODES = stringPreferencesKey("rrm_supported_modes")
val REFRESH_RATE_CHANGE_TIME = stringPreferencesKey("refresh_rate_change_time")
val MIN_SUPPORTED_REFRESH_RATE = stringPreferencesKey("min_supported_refresh_rate")
