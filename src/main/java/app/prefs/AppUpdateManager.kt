/*
 * Keeps the app's update-check state in a Preferences DataStore and drives a periodic WorkManager
 * job from it. Two deduplicated flows turn each stored snapshot into settings (channel and on/off)
 * and cached update data. fetchLatestUpdate answers from that cache when it is under two hours
 * old. Otherwise it asks the backend, parses the JSON into AppDetails and UpdateData, stores the
 * result and returns a RefreshState. watchUpdates and applyChannel wait until the DataStore emits
 * the new value before rescheduling, so scheduleUpdateCheck reads the state that was just written.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.brabetra.gmh.data.workers.UpdateChecker
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import app.model.resolution.AppDetails
import api.result.ErrorResult
import app.prefs.FailureResult
import api.result.ApiClient as GmhApi
import api.result.SuccessResult
import java.util.UUID
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import androidx.datastore.preferences.core.stringPreferencesKey

class AppUpdateManager(
    private val dataStore: DataStore<Preferences>,
    private val context: Context,
    private val backendApi: GmhApi,
    private val customRepo: MainController,
    private val appInfo: AppInfo
) {

    companion object {

        val updAvKey = booleanPreferencesKey("upd_av")
        val updUacKey = booleanPreferencesKey("upd_uac")
        /** The auto-check key under the name DispatchingCollector reads. */
        val uacKey get() = updUacKey
        val installIdKey = stringPreferencesKey("inst_id")

    }

    /**
     * Repeated equal settings are dropped, so first() gives the current stored value and filter()
     * in applyChannel fires once per real change.
     */
    val channelFlow   = dataStore.data.map { it.toUpdateSettings() }.distinctUntilChanged()
    val cachedStatusFlow = dataStore.data.map { it.toUpdateData() }.distinctUntilChanged()

    /**
     * Polls every 50 ms and returns only after the stored flag equals the argument, so the caller
     * has to write the flag first or this keeps looping.
     */
    suspend fun watchUpdates(enabled: Boolean) {

        var settings = channelFlow.first()

        // Wait until the stored setting reflects the requested state
        while (settings.enabled != enabled) {
            delay(50)
            settings = channelFlow.first()
        }

        scheduleUpdateCheck(enabled)
    }

    suspend fun fetchLatestUpdate(): RefreshState {

        val existingData =
            cachedStatusFlow.first()

        val timeSinceLastBackendCheck =
            System.currentTimeMillis() - existingData.timestampMillis

        // 120 * 60 * 1000 = 7,200,000 ms, which is two hours; a check made 90 minutes ago still
        // counts as fresh.
        val withinCacheTime =
            timeSinceLastBackendCheck <= 120 * 60 * 1000

        // A fresh cache that is flagged enabled and holds a higher version code, such as 42
        // against an installed 41, answers without the network.
        val cachedUpdateAvailable = withinCacheTime &&
                existingData.enabled &&
                existingData.info!!.versionCode >
                appInfo.currentVersion().versionCode

        if (cachedUpdateAvailable)
            return RefreshState.Available

        // A cache that is fresh but enabled and not newer matches neither case, so it goes on to
        // query the backend.
        val cachedUpToDate = withinCacheTime &&
                !existingData.enabled

        if (cachedUpToDate)
            return RefreshState.UpToDate

        val isNetworkAvailable =
            context.isNetworkAvailable()

        if (!isNetworkAvailable)
            return RefreshState.NoNetwork

        val selectedChannel =
            channelFlow.first().channel

        // The number passed to request() depends only on the stored channel.
        val backendChannel = when (selectedChannel) {
            ReleaseChannel.STABLE -> 5
            ReleaseChannel.BETA   -> 8
            ReleaseChannel.ALPHA  -> 9
        }

        val installationId =
            installationId()

        val jsonResponse =
            // A suspend lambda's own continuation is a SuspendLambda, which request() takes.
            coroutineScope { suspendCoroutineUninterceptedOrReturn<Any?> { ApiCalls.request(backendApi,
                backendChannel,
                JSONObject().put("installationId", installationId), it
            ) } }

        // An ErrorResult carries its message into Failed, and any result that is neither type
        // gives Failed(null).
        val responseJson: JSONObject = when (jsonResponse) {
            is ErrorResult -> return RefreshState.Failed(jsonResponse.message)
            is SuccessResult  -> jsonResponse.json
            else -> return RefreshState.Failed(null)
        }

        // Trimming drops every char up to and including the space char
        val versionName =
            responseJson
                .getString("latestVersion")
                .trim { it <= ' ' }

        // optInt returns 0 when the key is missing, and 0 is not newer than any positive installed
        // code.
        val versionCode =
            responseJson.optInt(
                "latestVersionCode"
            )

        val releaseDetails =
            AppDetails(versionName, versionCode, null, null)

        val downloadUrl =
            responseJson
                .getString("url")
                .trim { it <= ' ' }

        releaseDetails.downloadUrl = downloadUrl

        val notesJson =
            responseJson.optJSONArray(
                "releaseNotes"
            )

        val notesBuilder =
            StringBuilder()

        // Notes are trimmed and joined with "\n" between them and none after the last, so [" a",
        // "b "] becomes "a\nb".
        for (i in 0..<notesJson!!.length()) {

            notesBuilder.append(
                notesJson.getString(i).trim { it <= ' ' }
            )

            if (i != notesJson.length() - 1) {
                notesBuilder.append("\n")
            }
        }

        releaseDetails.releaseNotes =
            notesBuilder.toString()

        // A name is valid if it holds at least one digit anywhere, so "2.1" matches and "beta"
        // does not.
        val versionRegex =
            Pattern.compile(".*\\d+.*")

        val validVersion =
            versionRegex
                .matcher(releaseDetails.versionName)
                .matches()

        // A valid, newer release is stored as enabled with its details, and a valid one that is
        // not newer is stored as disabled with no details. A name without a digit is stored as
        // enabled. Each case casts updateId to Int.
        val updateData = if (validVersion) {

            val updateAvailable =
                releaseDetails.versionCode >
                        appInfo.currentVersion().versionCode

            if (updateAvailable) {

                UpdateData(
                    true,
                    System.currentTimeMillis(),
                    releaseDetails,
                    responseJson.get(
                        "updateId"
                    ) as Int
                )

            } else {

                UpdateData(
                    false,
                    System.currentTimeMillis(),
                    null,
                    responseJson.get(
                        "updateId"
                    ) as Int
                )
            }

        } else {

            UpdateData(
                true,
                System.currentTimeMillis(),
                releaseDetails,
                responseJson.get(
                    "updateId"
                ) as Int
            )
        }

        // Storing the current timestamp lets calls within the next two hours return from the
        // cache.
        dataStore.edit {
            it.putUpdateData(updateData)
        }

        return if (updateData.enabled)
            RefreshState.Available
        else
            RefreshState.UpToDate
    }

    /**
     * A null argument means the stored flag decides. The job repeats every 52 hours, starts after
     * 30 seconds, and needs a connected network and charging. UPDATE replaces the spec of an
     * existing "puc" job instead of adding a second one.
     */
    suspend fun scheduleUpdateCheck(enabled: Boolean?) {

        val taskEnabled = enabled ?:
        channelFlow.first().enabled

        if (taskEnabled) {

            val request =
                PeriodicWorkRequestBuilder<UpdateChecker>(
                    52, TimeUnit.HOURS
                )

            request.setInitialDelay(
                30,
                TimeUnit.SECONDS
            )

            request.setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresCharging(true)
                    .build()
            )

            request.addTag("ucw")

            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "puc",
                    ExistingPeriodicWorkPolicy.UPDATE,
                    request.build()
                )

        } else {

            WorkManager.getInstance(context)
                .cancelUniqueWork("puc")
        }
    }

    /**
     * putChannel gets both the new and the previous channel. The later wait makes sure
     * scheduleUpdateCheck(null) reads the post-edit settings.
     */
    suspend fun applyChannel(channel: ReleaseChannel) {

        val currentChannel =
            channelFlow.first().channel

        dataStore.edit {
            it.putChannel(channel, currentChannel)
        }

        // Wait until the new channel has been emitted
        channelFlow.filter { it.channel == channel }.first()

        scheduleUpdateCheck(null)
    }

    val statusFlow get() = channelFlow

    // A random id made once per installation and kept in the DataStore.
    private suspend fun installationId(): String {
        var id = dataStore.data.first()[installIdKey]
        // A new UUID is written only if the key is still empty inside the edit transaction, so
        // when two callers race the first stored id wins.
        if (id == null) {
            id = UUID.randomUUID().toString()
            dataStore.edit { if (it[installIdKey] == null) it[installIdKey] = id }
        }
        // Rereading returns whichever id was actually kept. The local id is the fallback if the
        // key is still missing.
        return dataStore.data.first()[installIdKey] ?: id
    }
}
