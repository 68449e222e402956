/*
 * Supplies suspend bodies for startup and UI coroutines: publishing shortcuts, starting the net
 * speed feature, serving drawables from a weak-reference cache, and binding flows to preferences
 * and image views. The startup bodies read only the first value of each settings flow, so each
 * runs once on the data current at that moment.
 */
package app.startup

import shortcuts.toShortcutInfo
import app.prefs.NetSpeedPrefs
import netspeed.netSpeedPrefsFlow
import app.flow.AppPrefsHelper
import app.prefs.DelayedSyncJob
import app.prefs.MainController
import kotlinx.coroutines.CoroutineScope

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.preference.Preference
import callbacks.AccessCallback
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import core.AccessHelper
import flows.FlowMapper
import icons.DrawableCache
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import prefs.PreferenceUpdater
import settings.SettingsFragment
import settings.uiState
import shortcuts.ShortcutPublisher
import views.ImageViewCollector
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

/** Whether access setup is required: the app is pro and its stored flag is on. */
internal suspend fun AppPrefsHelper.check(): Boolean = app.listeners.ActionCoroutine<Boolean>(6, null, this).invoke(GmhApp.appScope)

/** Writes the refreshed state to the store after a short delay (DelayedSyncJob variant 1). */
@Suppress("UNCHECKED_CAST")
internal suspend fun MainController.refresh() = (DelayedSyncJob(this, null, 1) as suspend CoroutineScope.() -> Any?).invoke(this)

/**
 * Suspend bodies of coroutines run for [GmhApp] and a few UI components.
 */
@Suppress("unused")
internal object StartupTaskLambda {
    suspend fun loadShortcuts(app: GmhApp) {
        // Later changes to the shortcuts flow are not followed here.
        val shortcuts = app.sensorSettings.shortcutsFlow.first()
        ShortcutPublisher.publish(app, shortcuts.map { it.toShortcutInfo(app) })
    }

    suspend fun startNetSpeedService(app: GmhApp) {
        delay(2000)
        val context = app.applicationContext
        // Access setup and the prefs refresh run before the visibility check, so they happen even
        // when net speed is hidden.
        val isAccessRequired = app.isAccessRequired.check()
        AccessHelper.setup(context, isAccessRequired, AccessCallback(3))
        app.prefsState.refresh()

        if (app.settingsRepo.netSpeedPrefsFlow.first().visible){
            val service = GmhService.instance
            // A running service instance is used directly; otherwise the service is started from
            // the app's launch intent.
            if (service != null) service.startNetSpeed() else app.startService(app.launchIntent)

        }
    }

    suspend fun loadDrawable(drawableCache: DrawableCache, key: String, collector: FlowCollector<Drawable?>){
        // An entry whose drawable was garbage collected gives null and falls through to a fresh
        // load, which then replaces the stale reference.
        drawableCache.cache[key]?.get()?.let {
            collector.emit(it)
            return
        }
        val imgDrawable = drawableCache.loader.load(key)
        // Only a weak reference is stored, so the cache alone never keeps a drawable alive.
        drawableCache.cache[key] = WeakReference(imgDrawable)
        collector.emit(imgDrawable)
    }

    suspend fun bindPreferenceFlow(owner: SettingsFragment, firstPreference: Preference, secondPreference: Preference){
        // collectLatest cancels an unfinished update when a newer UI state arrives, so only the
        // latest state reaches both preferences.
        FlowMapper(owner.viewModel.uiState, 11).collectLatest(PreferenceUpdater(firstPreference, secondPreference, null, 8))
    }

    suspend fun collectIcons(flow: Flow<Any?>, context: CoroutineContext, imageView: ImageView){
        // flowOn moves upstream work to the given context while the collector writing to the image
        // view stays in the caller's context.
        flow.flowOn(context).collect(ImageViewCollector(9, imageView))
    }
}
