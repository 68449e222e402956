/*
 * Runs as a WorkManager coroutine worker whose path is chosen by the boolean input "it". When it
 * is false, the worker sends request 2 with the stored auth token and retries on any failure or
 * unexpected response. It then stores two response fields through MainController and either calls
 * applyIot or cancels a named unique work when the service is not running. When it is true, the
 * worker stores a default id, shows a message from a resource looked up by name, sets galaxy_exp
 * in secure and system settings where permission allows, and passes a shortcut list to
 * ShortcutManager.
 */
package com.brabetra.gmh.data.workers

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Process
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.work.WorkerParameters
import api.result.ApiClient
import api.result.request
import api.result.ErrorResult
import api.NetworkErrorResult
import api.result.SuccessResult
import com.brabetra.gmh.data.workers.base.BaseCoroutineWorker
import contexts.WrappedContext
import m6.NumberUtils as ContextHelper
import helpers.MessageHelper
import ids.SessionIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import androidx.work.WorkManager
import app.prefs.MainController
import shortcutapi.ShortcutManagerCalls
import app.shortcuts.TileInfo as AppShortcut
import shortcuts.toShortcutInfo
import strings.StringDecoder
import kotlin.coroutines.CoroutineContext

class KapWorker(
    appContext: Context,
    val workerParams: WorkerParameters,
    val customRepo: MainController
): BaseCoroutineWorker(appContext, workerParams), CoroutineScope {

    /**
     * Declared lateinit, so it must be assigned before doWork runs or the first access throws.
     */
    lateinit var getBackendData: ApiClient

    /**
     * Coroutines launched in this scope use the base worker's workerContext dispatcher.
     */
    override val coroutineContext: kotlinx.coroutines.CoroutineDispatcher
        get() = workerContext

    override suspend fun doWork(): Result {
        if (!workerParams.inputData.getBoolean("it", false)) {
            // Error and network results return retry, and the else branch retries any other result
            // type, so only a SuccessResult reaches the parsing below.
            val json = when (val result = getBackendData.request(2, customRepo.authTokenFlow.first())) {
                is ErrorResult, is NetworkErrorResult -> return Result.retry()
                is SuccessResult -> result.json
                else -> return Result.retry()
            }
            // An as cast throws when a value has another type, which fails the work instead of
            // retrying; only 16 goes on, so a value of 15 returns retry.
            val kap = json.get("0x0") as Int
            if (kap != 16) {
                return Result.retry()
            }
            val kms = json.get("0x11") as Int
            val kapString = json.get("0x2") as String
            StringDecoder.decode(-118961984299607L)
            // The edit block hands the mutable preferences to storeKap, and DataStore commits them
            // when the block returns.
            customRepo.dataStore.edit { customRepo.storeKap(it, kms, kapString) }
            // Waits 1.2 seconds after the write before acting on it.
            delay(1200)
            // iot defaults to true, so input without that key takes the applyIot branch;
            // cancelling happens only when iot is false and the service reports it is not running.
            if (workerParams.inputData.getBoolean("iot", true)) {
                customRepo.applyIot()
            } else if (!customRepo.serviceStatus.running.value) {
                val context = customRepo.context
                val workManager = WorkManager.getInstance(context)
                workManager.cancelUniqueWork(StringDecoder.decode(-122312058790487L))
            }
            return Result.success()
        }
        // Path for it = true: stores SessionIds.defaultId with a null string in place of the
        // backend values.
        val defaultId = SessionIds.defaultId
        StringDecoder.decode(-118961984299607L)
        customRepo.dataStore.edit { customRepo.storeKap(it, defaultId, null) }

        val appContext = applicationContext
        // Reuses the application context when it is already a WrappedContext and wraps it
        // otherwise, so getString resolves through the wrapped context.
        val context = (appContext as? WrappedContext) ?: ContextHelper.wrapContext(appContext)
        StringDecoder.decode(-121401525723735L)
        val resName = StringDecoder.decode(-121362871018071L)
        // getIdentifier looks up a resource id by name, type and package and returns 0 when
        // nothing matches; getString then throws.
        val string = context.getString(
            appContext.resources.getIdentifier(resName, StringDecoder.decode(-121328511279703L), appContext.packageName)
        )
        MessageHelper.showMessage(appContext, string, null)
        // checkPermission returns 0, PERMISSION_GRANTED, when the permission is held, so the
        // secure setting is written only with WRITE_SECURE_SETTINGS.
        if (appContext.checkPermission("android.permission.WRITE_SECURE_SETTINGS", Process.myPid(), Process.myUid()) == 0) {
            Settings.Secure.putInt(appContext.contentResolver, "galaxy_exp", 1)
        }
        // The system setting is written when the app may modify system settings or holds
        // WRITE_SECURE_SETTINGS.
        if (Settings.System.canWrite(appContext.applicationContext)
            || appContext.checkPermission("android.permission.WRITE_SECURE_SETTINGS", Process.myPid(), Process.myUid()) == 0) {
            Settings.System.putInt(appContext.contentResolver, "galaxy_exp", 1)
        }
        // Replaces the dynamic shortcuts with the mapped list
        val shortcutManager = appContext.getSystemService(ShortcutManager::class.java)
        // The source list is empty, so take, which caps at maxShortcutCountPerActivity, and map
        // both yield an empty list.
        val shortcuts = emptyList<AppShortcut>()
            .take(shortcutManager.maxShortcutCountPerActivity)
            .map { it.toShortcutInfo(appContext) }
        ShortcutManagerCalls.setShortcuts(shortcutManager, shortcuts)
        return Result.success()
    }
}
