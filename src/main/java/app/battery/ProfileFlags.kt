package app.battery

/** Per-package result of the window scan: whether the app keeps a high rate and whether it is protected. */
data class ProfileFlags(val highRate: Boolean, val protectedApp: Boolean)
