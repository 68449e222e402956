/*
 * Watches four system settings and reacts to each change on its own coroutine scope, which uses a
 * supervisor job and the default dispatcher. registerObservers must run before any callbacks
 * arrive, and it also reads the input method once. Device-idle changes are debounced through a
 * mutex-guarded pending job, while battery-saver changes go straight to the doze controller; both
 * can end in maybeRefresh. Animator-scale changes publish a derived delay to the shared StateFlow
 * in the companion.
 */
package app.doze

import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings

import app.battery.DozeModeController
import app.input.InputMethodState
import app.ui.ActivityHost
import app.util.ContextUtils

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SettingsObserver(private val context: Context) : ContentObserver(Handler(Looper.getMainLooper())), CoroutineScope {
    /**
     * Must be assigned before a device-idle or battery-saver change arrives, otherwise reading it
     * throws.
     */
    lateinit var dozeModManager: DozeModeController
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = job + Dispatchers.Default
    /**
     * Counts maybeRefresh calls; it is reset after a full refresh or when any call finishes its
     * four-second wait.
     */
    @Volatile
    private var burstCount = 0
    private var pendingJob: Job? = null
    private val pendingLock = Mutex()

    fun registerObservers() {
        listOf(batterySaverConstantsUri,
            defaultInputMethodUri,
            animatorDurationScaleUri).forEach { uri ->
            context.contentResolver.registerContentObserver(uri, false, this)
        }
        // The device-idle constants are observed only below API level 35.
        if (Build.VERSION.SDK_INT < 35) {
            context.contentResolver.registerContentObserver(deviceIdleConstantsUri, false, this)
        }

        updateInputMethod()
    }


    fun updateInputMethod() {
        // Keep only the package part of the "package/service" component name
        InputMethodState.currentInputMethod = Settings.Secure.getString(context.contentResolver, "default_input_method")?.let {
            it.split("/").getOrNull(0)
        }.orEmpty()
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {

        when (uri) {
            deviceIdleConstantsUri -> {
                if (selfChange) return
                launch {
                    if (context.checkPermission("android.permission.WRITE_SECURE_SETTINGS", Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) return@launch

                    // The mutex makes cancel, join and replace one step, so two quick changes
                    // cannot both leave a pending job. For changes at 0 ms and 300 ms, the first
                    // check is cancelled and only one runs, at about 1000 ms.
                    pendingLock.withLock {
                        // Debounce: drop the pending check before scheduling a new one
                        pendingJob?.cancel()
                        pendingJob?.join()
                        pendingJob = launch {
                            delay(700)
                            if (!isActive) return@launch
                            if (dozeModManager.checkAndApply()) maybeRefresh()

                        }
                    }
                }
            }
            batterySaverConstantsUri -> {
                if (selfChange) return
                launch {
                    dozeModManager.checkAndApply()
                    maybeRefresh()
                }
            }
            animatorDurationScaleUri -> {
                val f = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale")
                // The scale becomes extra milliseconds above 400: a scale of 1.5 gives 200, and
                // 0.5 gives -200, which is clamped to 0.
                durationScaleState.update { (400 * f - 400).toLong().coerceAtLeast(0L) }
            }
            defaultInputMethodUri -> updateInputMethod()
        }
    }


    suspend fun maybeRefresh() {
        // Uses the context itself or the activity found from it; the !! throws if neither is an
        // ActivityHost.
        val host = ((context as? ActivityHost) ?: (ContextUtils.findActivity(context) as? ActivityHost))!!
        // More than five changes in a row trigger a full refresh
        if (++burstCount > 5) {
            burstCount = 0
            withContext(Dispatchers.Main) {

                host.mainRefresh(true)
            }

            return
        }
        delay(4000)
        burstCount = 0
    }


    companion object {

        val deviceIdleConstantsUri: Uri  = Settings.Global.getUriFor("device_idle_constants")
        val batterySaverConstantsUri: Uri  = Settings.Global.getUriFor("battery_saver_constants")
        val defaultInputMethodUri: Uri  = Settings.Secure.getUriFor("default_input_method")
        val animatorDurationScaleUri: Uri   = Settings.Global.getUriFor("animator_duration_scale")

        /**
         * Starts at 1 until the first animator-scale change replaces it with the derived value.
         */
        val durationScaleState = MutableStateFlow(1L)
        val durationScaleStateHolder: StateFlow<Long> = durationScaleState.asStateFlow()

    }
}
