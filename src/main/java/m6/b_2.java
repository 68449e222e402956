package m6;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import app.util.ContextUtils;

/** Shrunk names the decompiled code calls for three context helpers. */
public final class b_2 {
    private b_2() {
    }

    /** The activity (or other resolvable context) that context wraps, else context itself. */
    public static Context l(Context context) {
        Context resolved = ContextUtils.resolveContext(context);
        return resolved != null ? resolved : context;
    }

    /** ContextCompat.registerReceiver, exported (the system's broadcasts reach it). */
    public static void I(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    /** ContextCompat.getColor */
    public static int j(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
