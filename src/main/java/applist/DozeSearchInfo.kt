package applist

import app.backup.SystemWhitelistApp

/**
 * One whitelist search: its result list, whether an exact label match was seen, the matching
 * package names, and whether it was canceled or has completed.
 */
class DozeSearchInfo {
    var list: List<SystemWhitelistApp>? = null
    var exactFound = false
    var foundPackages: List<String>? = null
    @Volatile var canceled = false
    @Volatile var completed = false
        private set

    fun complete() {
        completed = true
    }
}
