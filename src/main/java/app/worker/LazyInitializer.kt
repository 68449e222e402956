package app.worker

import app.battery.BatteryProtectManager
import app.battery.PowerConnectionReceiver

/** Lazy initializer picked by [kind]: 18 builds the charger receiver of a BatteryProtectManager. */
class LazyInitializer(private val kind: Int, private val owner: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        18 -> PowerConnectionReceiver(owner as BatteryProtectManager)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
