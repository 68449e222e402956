/*
 * Holds what HzOverlayController needs to post the refresh-rate notification: the icon factory,
 * the context, a builder that stays null until assigned, and a lazily created notification
 * manager.
 */
package app.battery;

import android.app.Notification;
import android.content.Context;

import java.util.HashMap;

import app.worker.CornerSettings;

import kotlin.LazyThreadSafetyMode;

public final class HzNotifier {
    public final HzIconFactory iconFactory;
    public final Object notificationLazy;
    public final Context context;

    public Notification.Builder builder;
    /**
     * Static, so every notifier shares the same icons; keys have the form "120-Hz".
     */
    public static final HashMap iconCache = new HashMap<>();



    public HzNotifier(Context context, HzIconFactory iconFactory) {
        this.context = context;
        this.iconFactory = iconFactory;
        CornerSettings factory = new CornerSettings(17, this);

        this.notificationLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, factory);
    }
}
