package app.rates

import android.content.pm.PackageManager
import android.os.Process
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Runs the tweak action selected by [arity] on the view model's repositories.
suspend fun serviceToggleCoroutine(arity: Int, vm: TweaksViewModel, value: Boolean) {
    // Arity 0 only stores the flag, 1 writes it to settings, 2 handles net speed, and any higher
    // arity sets the critical battery level.
    when (arity) {
        0 -> vm.settingsDbTweaksRepo.setEnabled(value)
        1 -> vm.context.run {
            // The write happens only when this process holds WRITE_SECURE_SETTINGS. Without it the
            // call does nothing.
            if (checkPermission("android.permission.WRITE_SECURE_SETTINGS", Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED)
                vm.settingsDbTweaksRepo.writeEnabled(value)
        }
        2 -> vm.netSpeedRepo.run {
            val context = vm.context
            setMonitoring(value)
            // Without a running service instance, start or stop the service itself
            if (value) GmhService.instance?.startNetSpeed() ?: context.startService((context as GmhApp).serviceIntent())
            else GmhService.instance?.stopNetSpeed() ?: context.stopService((context as GmhApp).serviceIntent())
        }
        else -> vm.miraFenRepo.setCriticalLevel(value)
    }
}

/** The launchable form the extras tab's Java handlers start (view model, value, no continuation, arity). */
class ServiceToggleCoroutine(
    private val vm: TweaksViewModel,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val arity: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = serviceToggleCoroutine(arity, vm, value)
}
