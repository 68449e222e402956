@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.listeners

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Environment
import app.battery.DozeModeController
import app.battery.PipPermissionHelper
import app.flow.AppPrefsHelper
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigQuickDoze
import downloader.DownloadController
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import updater.AppUpdater

/**
 * Coroutine bodies of several owners, selected by kind: 6 reads whether the app is active (pro),
 * 9 installs the downloaded update, 14 awaits a deferred, 16 nothing, 19 applies the doze config,
 * 20 returns to the app after Maps was opened for picture-in-picture, 21 turns doze on,
 * 22 closes a locked Tasker config screen. T is the value the body completes with.
 */
class ActionCoroutine<T>(
    @JvmField val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val target: Any?
) : suspend (CoroutineScope) -> T {

    override suspend fun invoke(scope: CoroutineScope): T = run() as T

    private suspend fun run(): Any? {
        when (kind) {
            6 -> return isAppActive(target as AppPrefsHelper)
            9 -> {
                val context = when (target) {
                    is AppUpdater -> target.context
                    else -> (target as DownloadController).context as Context
                }
                installUpdate(context)
            }
            14 -> return (target as Deferred<*>).await()
            19 -> return (target as DozeModeController).checkAndApply()
            20 -> {
                val context = (target as PipPermissionHelper).appContext
                delay(2000L)
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    context.startActivity(it)
                }
            }
            21 -> (target as DozeModeController).updateDozeState(true, false)
            22 -> {
                // Not active: the config screen stays closed and Tasker gets no input.
                val activity = target as Activity
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
        return Unit
    }

    private suspend fun isAppActive(helper: AppPrefsHelper): Any? =
        suspendCoroutineUninterceptedOrReturn { completion ->
            helper.isAppActive(object : ContinuationImpl(completion as Continuation<Any?>) {
                override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
            })
        }

    /** Hands the APK downloaded to Downloads/l.apk to the package installer. */
    private fun installUpdate(context: Context) {
        val apk = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "l.apk")
        if (!apk.isFile) return
        val installer = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        val sessionId = installer.createSession(params)
        installer.openSession(sessionId).use { session ->
            session.openWrite("update.apk", 0, apk.length()).use { out ->
                apk.inputStream().use { it.copyTo(out) }
                session.fsync(out)
            }
            val status = Intent(context.packageName + ".INSTALL_STATUS").setPackage(context.packageName)
            val pending = PendingIntent.getBroadcast(
                context, sessionId, status, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            session.commit(pending.intentSender)
        }
    }
}

fun ActionCoroutine(kind: Int, target: Any?): ActionCoroutine<Unit> = ActionCoroutine(kind, null, target)

fun ActionCoroutine(hostActivity: ActivityConfigQuickDoze): ActionCoroutine<Unit> =
    ActionCoroutine(22, null, hostActivity)

fun ActionCoroutine(foldStateManager: DozeModeController): ActionCoroutine<Unit> =
    ActionCoroutine(21, null, foldStateManager)
