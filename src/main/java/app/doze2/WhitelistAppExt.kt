package app.doze2

import app.backup.ChangeType
import app.backup.SystemWhitelistApp

/** System whitelist entries are the ones not added by the user (unchanged or removed). */
val SystemWhitelistApp.isSYS: Boolean get() = change != ChangeType.ADDED
