/*
 * Runs the view model's permission and profile-sync work, with caseIndex picking one body. Bodies
 * doing slow work set loadingState or permissionState around it and move that work onto
 * Dispatchers.IO or Dispatchers.Default with withContext. Case 1 and case 2 both publish a link
 * into infoState: case 1 a fixed one, case 2 the synced buyUrl.
 */
package app.main

import profiles.ProfileLoadTask
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.rates.IndexedFlow
import app.listeners.ListSubmitter
import app.prefs.ProfileSyncWorker
import profiles.ProfileSources
import data.data
import sync.SyncedSettings
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Profile sync and permission-grant coroutine bodies for [MainViewModel],
 * selected by [caseIndex].
 */
class SettingsPermissionTask(private val caseIndex: Int, private val owner: MainViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(owner: MainViewModel, continuation: Continuation<*>?, caseIndex: Int) : this(caseIndex, owner)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (caseIndex) {
            0 -> {
                // setShizukuEnabled(true) runs only when the first stored value read here is false
                // and the app is not fully enabled. The cast throws if that value is not a
                // Boolean.
                if (!(IndexedFlow(owner.deviceSettings.dataStore.data, 8).first() as Boolean) &&
                    !owner.deviceSettings.appState.isEnabledFull.value
                ) {
                    owner.setShizukuEnabled(true)
                }
            }
            1 -> {
                // Waits for the first URL set; its value is not used.
                owner.urlRepo.getUrls().first()
                owner.infoState.value =
                    "https://docs.example/wiki/How-to-grant-WRITE_SECURE_SETTINGS?_x_tr_sl=auto&_x_tr_tl=en&_x_tr_hl=en&_x_tr_pto=wapp"
            }
            2 -> {
                owner.permissionState.value = false
                // The worker's result is cast to SyncedSettings, and permissionState stays false
                // until buyUrl has been stored.
                val config = withContext(Dispatchers.IO, ProfileSyncWorker(owner.urlRepo, true))
                owner.infoState.value = (config as SyncedSettings).buyUrl
                owner.permissionState.value = true
            }
            3 -> {
                owner.loadingState.value = true
                withContext(Dispatchers.IO, ProfileLoadTask(owner.grantChecker, ListSubmitter(23, owner), 4))
                // Keeps loadingState true for a further second after the load returns.
                delay(1000)
                owner.loadingState.value = false
            }
            else -> {
                // Only the first profileStatus value is read, so later changes do not affect this
                // run.
                val source = owner.deviceSettings.profileStatus.first().profileSource
                // Nothing to do when fully enabled or the source is not supported.
                if (GmhApp.appState.isEnabledFull.value || !ProfileSources.isSupported(source)) {
                    // Returning here leaves loadingState untouched, since it has not been set yet.
                    return
                }
                owner.loadingState.value = true
                withContext(Dispatchers.Default, ProfileLoadTask(owner.grantChecker))
                // Keeps the loading indicator on for two seconds after the load completes.
                delay(2000)
                owner.loadingState.value = false
            }
        }
    }
}
