package app.prefs

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.model.resolution.AppDetails

typealias ReleaseChannel = UpdateChannel

val UpdatePrefs.channel: UpdateChannel get() = updateChannel

/** Stored update channel (stable when unset or unknown) and whether automatic checks are on (default on). */
fun Preferences.toUpdateSettings(): UpdatePrefs = UpdatePrefs(
    UpdateChannel.entries.firstOrNull { it.name == this[UpdateKeys.channelKey] } ?: UpdateChannel.STABLE,
    this[AppUpdateManager.updUacKey] ?: true
)

/** The cached result of the last update check; details are kept only when an update was found. */
fun Preferences.toUpdateData(): UpdateData {
    val available = this[AppUpdateManager.updAvKey] ?: false
    val details = if (available) AppDetails(
        this[UpdateKeys.versionNameKey] ?: "",
        this[UpdateKeys.versionCodeKey] ?: 0,
        this[UpdateKeys.releaseNameKey],
        this[UpdateKeys.downloadLinkKey]
    ) else null
    return UpdateData(available, this[UpdateKeys.timeKey] ?: 0L, details, this[app.prefs2.PrefKeys.UPD_LB] ?: 1)
}

fun MutablePreferences.putUpdateData(data: UpdateData) {
    this[AppUpdateManager.updAvKey] = data.enabled
    this[UpdateKeys.timeKey] = data.timestampMillis
    this[app.prefs2.PrefKeys.UPD_LB] = data.retryCount
    val info = data.info
    if (info == null) {
        remove(UpdateKeys.versionNameKey)
        remove(UpdateKeys.versionCodeKey)
        remove(UpdateKeys.releaseNameKey)
        remove(UpdateKeys.downloadLinkKey)
    } else {
        this[UpdateKeys.versionNameKey] = info.versionName
        this[UpdateKeys.versionCodeKey] = info.versionCode
        info.releaseNotes?.let { this[UpdateKeys.releaseNameKey] = it } ?: remove(UpdateKeys.releaseNameKey)
        info.downloadUrl?.let { this[UpdateKeys.downloadLinkKey] = it } ?: remove(UpdateKeys.downloadLinkKey)
    }
}

/** Stores the channel; a changed channel drops the cached check time so the next check asks the server. */
fun MutablePreferences.putChannel(channel: UpdateChannel, previous: UpdateChannel) {
    this[UpdateKeys.channelKey] = channel.name
    if (channel != previous) remove(UpdateKeys.timeKey)
}

fun Context.isNetworkAvailable(): Boolean {
    val cm = getSystemService(ConnectivityManager::class.java) ?: return false
    val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
