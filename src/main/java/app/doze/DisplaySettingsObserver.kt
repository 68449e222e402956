package app.doze

import android.content.ComponentName
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import app.battery.RefreshRateController
import app.battery2.DisplayInfo
import app.battery2.RefreshRateModes
import app.flow.AppPrefsHelper
import app.model.resolution.Resolution
import app.prefs.DevSettingsStore
import app.prefs.ForceResizeController

import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.ui.qstiles.QSTileMinMaxHz
import com.brabetra.gmh.ui.qstiles.QSTileResSw

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.CoroutineContext

import tiles.TileRequests

/**
 * Mirrors display-related settings into shared flows. The handler uses the main looper, so
 * onChange runs on the main thread. Every lateinit field must be set before registration, or the
 * first change throws UninitializedPropertyAccessException.
 */
class DisplaySettingsObserver(
    val context: Context
) : ContentObserver(Handler(Looper.getMainLooper())), CoroutineScope {
    companion object{
        @JvmField
        val refreshRateModeUri: Uri = Settings.Secure.getUriFor("refresh_rate_mode")
        @JvmField
        val refreshRateModeCoverUri: Uri = Settings.Secure.getUriFor("refresh_rate_mode_cover")
        @JvmField
        val accessibilityServicesUri: Uri = Settings.Secure.getUriFor("enabled_accessibility_services")
        @JvmField
        val displaySizeForcedUri: Uri = Settings.Global.getUriFor("display_size_forced")
        @JvmField
        val qsTilesUri: Uri = Settings.Secure.getUriFor("sysui_qs_tiles")
        @JvmField
        val forceResizableUri: Uri = Settings.Global.getUriFor("force_resizable_activities")
        @JvmField
        val oplusRefreshRateUri: Uri = Settings.Secure.getUriFor("oplus_customize_screen_refresh_rate")
        /**
         * Starts at 0/0 until the first change. Main and cover modes are updated independently via
         * copy.
         */
        @JvmField
        val refreshRateFlow = MutableStateFlow(RefreshRateModes(0, 0))
        @JvmField
        val refreshRateState = refreshRateFlow.asStateFlow()
        @JvmField
        val displayInfoFlow = MutableStateFlow(Resolution(0, 0, null))
        @JvmField
        val displayInfoState = displayInfoFlow.asStateFlow()
        /**
         * When set, the next change on any refresh rate URI is ignored and the flag cleared, so
         * one set skips exactly one change.
         */
        @Volatile @JvmField var skipRefreshChange = AtomicBoolean(false)
        /**
         * Starts true. When false, one accessibility change is ignored and the flag is set back to
         * true.
         */
        @Volatile @JvmField var accessibilityChangeFlag = AtomicBoolean(true)

        @JvmStatic
        suspend fun syncIfAccessAllowed(this_: DisplaySettingsObserver) {
            // Does nothing unless isAppActive() is true. The request itself runs on the main
            // thread.
            if (!app.listeners.ActionCoroutine<Boolean>(6, null, this_.isAccessRequired).invoke(this_)) return
            withContext(Dispatchers.Main){
                DisplaySettingsSuspendLambda(this_, 0).invoke()
            }
        }

    }

    lateinit var displayInfo: DisplayInfo
    lateinit var isAccessRequired: AppPrefsHelper
    lateinit var refreshRateModeManager: RefreshRateController
    lateinit var settingsDBTweaksRepo: ForceResizeController
    lateinit var qsTilesRepo: DevSettingsStore

    /**
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = SupervisorJob() + Dispatchers.IO
    override val coroutineContext: CoroutineContext
        get() = scope

    private val registered = AtomicBoolean(false)

    /**
     * Starts watching the display settings (once; the lateinit fields must be set) and takes the
     * current screen size as the first value of [displayInfoFlow]. GmhApp.onTerminate unregisters it.
     */
    fun register() {
        if (registered.getAndSet(true)) return
        displayInfoFlow.value = displayInfo.getScreenSize()
        refreshRateFlow.update { RefreshRateModes(refreshRateModeManager.refreshRatesSettings.refreshRateMode, it.coverScreen) }
        listOf(refreshRateModeUri, refreshRateModeCoverUri, oplusRefreshRateUri, accessibilityServicesUri,
            displaySizeForcedUri, qsTilesUri, forceResizableUri)
            .forEach { context.contentResolver.registerContentObserver(it, false, this) }
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        when (uri) {
            // Both URIs update the same mainScreen value.
            refreshRateModeUri,oplusRefreshRateUri ->{
                if (skipRefreshChange.getAndSet(false)) return
                val mode = refreshRateModeManager.refreshRatesSettings.refreshRateMode
                refreshRateFlow.update { RefreshRateModes(mode, it.coverScreen) }
            }
            refreshRateModeCoverUri ->{
                if (skipRefreshChange.getAndSet(false)) return
                val mode = Settings.Secure.getInt(context.contentResolver, "refresh_rate_mode_cover", refreshRateFlow.value.coverScreen)
                refreshRateFlow.update { RefreshRateModes(it.mainScreen, mode) }
            }
            accessibilityServicesUri ->{
                if (accessibilityChangeFlag.getAndSet(true))
                    launch(Dispatchers.Main) { DisplaySettingsSuspendLambda(this@DisplaySettingsObserver, 1).invoke() }
            }
            displaySizeForcedUri ->{
                // Re-reads the screen size, then asks both tiles to update their listening state
                // so they reflect it.
                displayInfoFlow.value = displayInfo.getScreenSize()
                TileRequests.requestListeningState(
                    context.applicationContext, ComponentName(context.applicationContext,
                    QSTileResSw::class.java))
                TileRequests.requestListeningState(
                    context.applicationContext, ComponentName(context.applicationContext,
                    QSTileMinMaxHz::class.java))
            }
            // These run on the app-wide scope, not on this observer's own scope.
            qsTilesUri -> GmhApp.appScope.launch{ DisplaySettingsSuspendLambda(this@DisplaySettingsObserver, 3).invoke()}
            forceResizableUri -> GmhApp.appScope.launch{ DisplaySettingsSuspendLambda(this@DisplaySettingsObserver, 2).invoke()}
        }
    }

}
