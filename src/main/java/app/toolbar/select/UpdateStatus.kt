package app.toolbar.select

import app.prefs.RefreshState

/** Status line of the about screen's update card. */
interface UpdateStatus

/** Download/install state of an update, shown in the same place. */
interface LatestStatus : UpdateStatus

/** Nothing downloading or installing. */
object IdleStatus : LatestStatus

/** Update checks are only run by hand. */
object ManualStatus : UpdateStatus

/** The last check is more than two hours old. */
object StaleStatus : UpdateStatus

/** The last check is recent. */
object RecentStatus : UpdateStatus

/** A fetch that reached the backend and found the installed version current. */
@JvmField
val UpdateFetched: RefreshState = RefreshState.UpToDate

/** A fetch that reached the backend and found a newer version (stored as available). */
@JvmField
val DeviceFlags: RefreshState = RefreshState.Available
