package app.worker

import androidx.core.app.NotificationManagerCompat
import app.battery.DozeModeController
import app.battery.HzNotifier
import power.idle.DeviceIdleConstants
import power.idle.IdleConstantsStore

/**
 * Small owner-bound helpers picked by kind: 15 reads and writes the device-idle constants for the
 * doze controller, 17 makes the notification manager for the Hz notifier (as a lazy factory).
 */
class CornerSettings(private val kind: Int, private val owner: Any) : () -> Any {

    private val idleStore: IdleConstantsStore by lazy(LazyThreadSafetyMode.NONE) {
        IdleConstantsStore((owner as DozeModeController).context.contentResolver)
    }

    fun load(): DeviceIdleConstants = idleStore.load()

    fun store(constants: DeviceIdleConstants?) {
        idleStore.store(constants)
    }

    override fun invoke(): Any = when (kind) {
        17 -> NotificationManagerCompat.from((owner as HzNotifier).context)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
