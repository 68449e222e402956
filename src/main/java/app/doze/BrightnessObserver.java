package app.doze;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.runnables.FeatureProvider;

import app.work2.ActivityTransitionHelper;

import com.brabetra.gmh.application.GmhApp;

import nh.k0_2;
import nh.o0_2;
import nh.z0_2;

public final class BrightnessObserver extends ContentObserver {
    public static final z0_2 BRIGHTNESS_FLOW = o0_2.a(120.0F);
    /**
     * Wraps the same BRIGHTNESS_FLOW instance declared above.
     */
    public static final k0_2 BRIGHTNESS_STATE_FLOW = new k0_2(BRIGHTNESS_FLOW);
    public final Context context;
    public final Object brightnessModeUriLazy;
    public final Object brightnessUriLazy;
    /**
     * Volatile, so a change made on one thread is seen on others.
     */
    public volatile boolean registered;

    public BrightnessObserver(Context context) {
        // The main-looper handler makes onChange run on the main thread.
        super(new Handler(Looper.getMainLooper()));
        this.context = context;

        // Both URIs are resolved lazily on first use in onChange, not at construction.
        this.brightnessUriLazy = ActivityTransitionHelper.lazy(be.g_2.NONE, new FeatureProvider(1));
        this.brightnessModeUriLazy = ActivityTransitionHelper.lazy(be.g_2.NONE, new FeatureProvider(2));

    }

    @Override
    public final void onChange(boolean z, Uri uri) {
        // The mode URI is checked first and starts case 0; the brightness URI starts case 1; any
        // other URI is ignored.
        if (qe.j_2.b(uri, (Uri) ((be.f_2) brightnessModeUriLazy).getValue())) {
            kh.c0_2.v(GmhApp.appScope, null, null, new RefreshRateSuspendLambda(this, null, 0), 3);
        }
        else if (qe.j_2.b(uri, ( (Uri) ((be.f_2) brightnessUriLazy).getValue()))) {
            kh.c0_2.v(GmhApp.appScope, null, null, new RefreshRateSuspendLambda(this, null, 1), 3);
        }
    }

}
