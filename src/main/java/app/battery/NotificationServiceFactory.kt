/*
 * Builds objects on demand for an HzOverlayController, chosen by id. Id 0 gives an HzNotifier with
 * a preset ongoing notification builder, 1 the system DisplayManager, 2 and 3 display and playback
 * callbacks bound to the owner, and any other id an OwnerHolder.
 */
package app.battery

import android.app.Notification
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.widget.RemoteViews
import androidx.picker.widget.c_2
import com.brabetra.gmh.R

class NotificationServiceFactory(val owner: HzOverlayController, val id: Int) :
    () -> Any {
    override fun invoke(): Any {
        when (id) {
            0 -> {
                val context = owner.context
                val notifier = HzNotifier(context, HzIconFactory(context))
                // A builder is attached only when the new notifier has none.
                if (notifier.builder == null) {
                    // On API 26 and above the builder comes from c_2.z. Older releases construct
                    // Notification.Builder directly. Both branches set the same ongoing,
                    // alert-once, status-category, private-visibility (0), local-only options.
                    if (Build.VERSION.SDK_INT >= 26) {
                        val builder = c_2.z(context)
                            .setSmallIcon(R.drawable.ic_gmh_hz_mntr_12).setOngoing(true).setOnlyAlertOnce(true)
                            .setCategory("status").setVisibility(0).setLocalOnly(true)
                        val packageName = context.packageName
                        // The custom layout_hz_notif RemoteViews replaces the standard
                        // notification content.
                        notifier.builder =
                            builder.setCustomContentView(RemoteViews(packageName, R.layout.layout_hz_notif))
                    } else {
                        val builder = Notification.Builder(context)
                            .setSmallIcon(R.drawable.ic_gmh_hz_mntr_12).setOngoing(true).setOnlyAlertOnce(true)
                            .setCategory("status").setVisibility(0).setLocalOnly(true)
                        val packageName = context.packageName
                        notifier.builder =
                            builder.setCustomContentView(RemoteViews(packageName, R.layout.layout_hz_notif))
                    }
                }
                return notifier
            }

            1 -> return owner.context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            2 -> return RefreshRateDisplayListener(owner)
            3 -> return PlaybackCallbacks(owner)
            else -> return OwnerHolder(owner)
        }
    }
}
