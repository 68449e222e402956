package app.qstile2

import app.prefs.RefreshRatePrefs

/** The Hz-monitor screen state: the settings (unset until loaded) and whether its QS tile switch is checked. */
data class DeviceFlags(val state: RefreshRatePrefs?, val itemChecked: Boolean)
