/*
 * Returns an object built for the owner, chosen by caseId: case 0 is the keyguard system service
 * and case 1 is a TileSettingsObserver.
 */
package ambient.tasks

import android.app.KeyguardManager
import android.content.Context
import app.doze.TileSettingsObserver

class ServiceProvider(
    val owner: SensorKeyController,
    val caseId: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                val s = owner.context.getSystemService(Context.KEYGUARD_SERVICE)
                return s as KeyguardManager
            }

            1 -> {
                val tileSettingsObserver = TileSettingsObserver(
                    owner.context,
                    owner.settingsStore
                )
                return tileSettingsObserver
            }
        }
        // Any caseId other than 0 or 1 gets a new KeyguardListener.
        return KeyguardListener(owner)
    }
}
