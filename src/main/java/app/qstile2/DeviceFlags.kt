package app.qstile2

import sync.SyncedSettings

/** The Hz-monitor screen state: the settings (unset until loaded) and whether its QS tile switch is checked. */
data class DeviceFlags(val state: SyncedSettings?, val itemChecked: Boolean)
