package app.prefs

/** Outcome of an update check: an update is available, none is, no network, or the backend failed. */
sealed interface RefreshState {
    object Available : RefreshState
    object UpToDate : RefreshState
    object NoNetwork : RefreshState
    data class Failed(val message: String?) : RefreshState
}
