package sync

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import api.result.ApiClient
import app.prefs.ToastCoroutine
import app.battery2.ToastUtils
import app.listeners.DispatchingCollector
import app.prefs.AppUrlsModel
import app.prefs.MIN_SUPPORTED_REFRESH_RATE
import app.prefs.MainController
import app.prefs.OverlayPrefs
import app.prefs.REFRESH_RATE_CHANGE_TIME
import app.prefs.RRM_SUPPORTED_MODES
import app.prefs.SuspendDispatch
import app.prefs.UrlKeys
import app.prefs2.PrefKeys
import data.ScopedProducer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import locale.LocaleStore
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * App-wide repository over the preferences store: the settings synced from the profile backend,
 * the app's links, the Hz-monitor overlay values, the "disable sync" switch, and the licence
 * lookup of the main activity. The four-argument form also carries the API client and the
 * controller that the sync worker uses.
 */
class AutoSyncBinding @JvmOverloads constructor(
    @JvmField val context: Context,
    store: ScopedProducer,
    val apiClient: ApiClient? = null,
    val customRepo: MainController? = null
) {

    @Suppress("UNCHECKED_CAST")
    val dataStore: DataStore<Preferences> =
        (store as? DataStore<Preferences>) ?: ProducerDataStore(store)

    val producer: DataStore<Preferences> get() = dataStore

    val settingsFlow: Flow<SyncedSettings> = dataStore.data.map {
        SyncedSettings(
            it[RRM_SUPPORTED_MODES],
            it[REFRESH_RATE_CHANGE_TIME],
            it[MIN_SUPPORTED_REFRESH_RATE],
            it[UrlKeys.buyUrl] as String?
        )
    }.distinctUntilChanged()

    fun settingsFlow(): Flow<SyncedSettings> = settingsFlow

    /** The Hz monitor's settings (HzInputState kind 4): on only for pro users with the monitor stored on while the service runs. */
    @Suppress("UNCHECKED_CAST")
    val hzMonitorFlow: Flow<app.prefs.RefreshRatePrefs> = combine(
        dataStore.data,
        com.brabetra.gmh.application.service.gmhservice.GmhService.activeFlow,
        app.prefs.HzInputState(4, null, this) as suspend (Preferences, Boolean) -> app.prefs.RefreshRatePrefs
    )

    @Suppress("UNCHECKED_CAST")
    val tileFlow: Flow<OverlayPrefs> =
        flow<Any?> { dataStore.data.collect(DispatchingCollector(this, 21)) }.distinctUntilChanged() as Flow<OverlayPrefs>

    /** The monitor's settings and the overlay's values under the names RefreshTask reads. */
    val refreshRate: Flow<app.prefs.RefreshRatePrefs> get() = hzMonitorFlow
    val overlayPrefs: Flow<OverlayPrefs> get() = tileFlow

    /** True when sync is to be disabled while the screen is off. */
    val flow: Flow<Boolean> = dataStore.data.map { it[PrefKeys.DIS_SYN] == true }.distinctUntilChanged()

    @Suppress("UNCHECKED_CAST")
    suspend fun setAutoSync(value: Boolean) {
        dataStore.edit { it[PrefKeys.DIS_SYN as Preferences.Key<Boolean>] = value }
    }

    /** Help, FAQ and buy links; the first two fall back to built-in addresses. */
    @Suppress("UNCHECKED_CAST")
    fun urlsFlow(): Flow<AppUrlsModel> =
        flow<Any?> { dataStore.data.collect(SuspendDispatch(this, 1)) } as Flow<AppUrlsModel>

    fun appUrlsFlow(): Flow<AppUrlsModel> = urlsFlow()

    fun getUrls(): Flow<AppUrlsModel> = urlsFlow()

    /** The "Getting link..." toast of a profile sync (ToastCoroutine 0); it does not suspend. */
    fun showSyncStarted() {
        ToastCoroutine(this, null, 0).invoke(null, null)
    }

    /**
     * Asks the licence server (the primary endpoint from the settings) about [key]. Null on any
     * failure, including an unset endpoint or a refusal, which the caller treats as not licensed.
     */
    fun fetchLicense(key: String, forceRefresh: Boolean): JSONObject? = try {
        val endpoint = LocaleStore.primaryUrl()
        if (endpoint.isBlank() || key.isEmpty()) {
            null
        } else {
            val connection = URL(endpoint).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                val body = JSONObject().put("key", key).put("refresh", forceRefresh).toString()
                connection.outputStream.use { it.write(body.toByteArray()) }
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    null
                } else {
                    JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                }
            } finally {
                connection.disconnect()
            }
        }
    } catch (e: Exception) {
        null
    }

    /** The DataStore view of a ScopedProducer: its scope is the data, run is updateData. */
    private class ProducerDataStore(private val producer: ScopedProducer) : DataStore<Preferences> {
        @Suppress("UNCHECKED_CAST")
        override val data: Flow<Preferences>
            get() = producer.scope as Flow<Preferences>

        @Suppress("UNCHECKED_CAST")
        override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
            producer.run(transform as Function2<Any?, Any?, Any?>) as Preferences
    }
}

/** The synced device settings; null fields were not reported yet. */
data class SyncedSettings(
    val supportedModes: String?,
    val refreshRateChangeTime: String?,
    val minSupportedRefreshRate: String?,
    val buyUrl: String?
)
