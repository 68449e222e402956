/*
 * Broadcast receiver that tracks an on/off state from the "state" extra of incoming intents. On
 * unregister it also detaches a Samsung display status listener, looking the removal method up by
 * reflection. The display manager and listener are built lazily from DisplayManagerProvider
 * variants 0 and 1 and are used only during unregister. unregister acts only while registered is
 * true on a Samsung device.
 */
package app.doze;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.SemDeviceStatusListener;

import java.lang.reflect.Method;

import app.tasks.CoroutineUtils;

import app.work2.ActivityTransitionHelper;

import app.battery2.DeviceFlags;

public final class DeviceStatusReceiver extends BroadcastReceiver {
    public final Context context;
    public final Object displayManagerLazy;
    public final Object listenerLazy;
    /**
     * Written only by onReceive; not volatile, unlike registered.
     */
    public boolean stateActive;
    public volatile boolean registered;

    public DeviceStatusReceiver(Context context) {
        this.context = context;

        this.displayManagerLazy = ActivityTransitionHelper.lazy(kotlin.LazyThreadSafetyMode.NONE, new DisplayManagerProvider(this, 0));
        this.listenerLazy = ActivityTransitionHelper.lazy(kotlin.LazyThreadSafetyMode.NONE, new DisplayManagerProvider(this, 1));
    }

    public final void unregister() {

        if (registered && DeviceFlags.isSamsungDevice) {
            // Cleared before unregistering, so a repeated call finds false and does nothing.
            registered = false;
            context.unregisterReceiver(this);

            try {

                Method method = null;
                Class<?>[] paramTypes = new Class<?>[]{SemDeviceStatusListener.class};
                try {
                    // On a device without semUnregisterDeviceStatusListener the lookup fails
                    // silently and method stays null.
                    method = DisplayManager.class.getMethod("semUnregisterDeviceStatusListener", paramTypes);
                } catch (NoSuchMethodException ok) {
                }
                // Any Throwable from removing the listener is swallowed, so unregister does not
                // fail once the receiver itself is removed.
                CoroutineUtils.unregisterListener((DisplayManager) ((kotlin.Lazy) displayManagerLazy).getValue(), method, (DeviceStatusListener) ((kotlin.Lazy) listenerLazy).getValue());

            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        // A missing extra reads as 0, which means inactive.
        int intExtra = intent.getIntExtra("state", 0);
        if (intExtra != 0) {
            // Values other than 0 and 1 leave stateActive as it was.
            if (intExtra != 1) {
                return;
            }
            stateActive = true;
            return;
        }
        stateActive = false;
    }

}
