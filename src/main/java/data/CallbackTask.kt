package data

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Process
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.CoroutineScope
import setup.SetupManager
import kotlin.coroutines.Continuation

/**
 * Makes sure the accessibility service runs before a screen's feature switch takes effect and
 * reports the outcome to [onResult]: true at once when it runs, the setup's answer when the app
 * holds WRITE_SECURE_SETTINGS, false otherwise (the screen then shows its access dialog).
 * [kind] names the screen.
 */
class CallbackTask(
    @JvmField val activity: Activity,
    private val onResult: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (GmhService.isRunning.value) {
            onResult(true)
            return
        }
        val context = activity.applicationContext
        val granted = context.checkPermission(Manifest.permission.WRITE_SECURE_SETTINGS, Process.myPid(), Process.myUid()) ==
            PackageManager.PERMISSION_GRANTED
        if (granted) SetupManager.start(context, true, true, onResult) else onResult(false)
    }
}
