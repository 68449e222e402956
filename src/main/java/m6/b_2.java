package m6;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.util.ContextUtils;

/** Shrunk names the decompiled code calls for two context helpers. */
public final class b_2 {
    private b_2() {
    }

    /** The activity (or other resolvable context) that context wraps, else context itself. */
    public static Context l(Context context) {
        Context resolved = ContextUtils.resolveContext(context);
        return resolved != null ? resolved : context;
    }

    /** ContextCompat.getColor */
    public static int j(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
