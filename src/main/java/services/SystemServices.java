package services;

import android.app.NotificationManager;
import android.content.Context;

/** System-service lookups of the receivers. */
public final class SystemServices {
    private SystemServices() {
    }

    public static Object getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }
}
