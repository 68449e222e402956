package androidx.picker.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * API 26+ helpers outlined by the shrinker: the app's silent notification channels (general "GMH",
 * Hz monitor, reminders, battery protection, net speed "NSI") and an exported-flag receiver
 * registration.
 */
public final class c_2 {
    public static final String HZ_MONITOR_CHANNEL_ID = "HZM";

    private c_2() {
    }

    /** General app channel. */
    public static NotificationChannel f(String name) {
        return new NotificationChannel("GMH", name, NotificationManager.IMPORTANCE_LOW);
    }

    /** Hz monitor channel. */
    public static NotificationChannel u(String name) {
        return new NotificationChannel(HZ_MONITOR_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    /** Reminders channel. */
    public static NotificationChannel x(String name) {
        return new NotificationChannel("REM", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** Battery protection channel. */
    public static NotificationChannel A(String name) {
        return new NotificationChannel("PBM", name, NotificationManager.IMPORTANCE_LOW);
    }

    /** Net speed indicator channel. */
    public static NotificationChannel D(String name) {
        return new NotificationChannel("NSI", name, NotificationManager.IMPORTANCE_LOW);
    }

    /** No sound. */
    public static void k(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    /** No sound and no badge (the Hz monitor is an ongoing status notification). */
    public static void B(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.setShowBadge(false);
    }

    /** No notification light. */
    public static void v(NotificationChannel channel) {
        channel.enableLights(false);
    }

    /** No vibration. */
    public static void y(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    /** A builder on the Hz monitor channel. */
    public static Notification.Builder z(Context context) {
        return new Notification.Builder(context, HZ_MONITOR_CHANNEL_ID);
    }

    /** Registers a receiver for system broadcasts, not exported (API 33 flag). */
    public static void q(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
