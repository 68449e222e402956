/*
 * Watches system settings and, when a change arrives for either of two lazily built settings URIs,
 * launches a coroutine in the application scope for that URI. Changes for any other URI are
 * ignored. BRIGHTNESS_FLOW holds one brightness value for the whole process, starting at 120.
 * Other code reads it through the read-only BRIGHTNESS_STATE_FLOW view.
 */
package app.doze;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.runnables.live.FeatureProvider;

import app.work2.ActivityTransitionHelper;

import com.brabetra.gmh.application.GmhApp;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BrightnessObserver extends ContentObserver {
    /**
     * Static, so every instance and every collector of BRIGHTNESS_STATE_FLOW shares this single
     * value.
     */
    public static final MutableStateFlow BRIGHTNESS_FLOW = StateFlowKt.MutableStateFlow(120.0F);
    public static final StateFlow BRIGHTNESS_STATE_FLOW = FlowKt.asStateFlow(BRIGHTNESS_FLOW);
    public final Context context;
    public final Object brightnessModeUriLazy;
    public final Object brightnessUriLazy;
    /**
     * Volatile so that a value written by one thread is seen by others; this class itself neither
     * reads nor writes it.
     */
    public volatile boolean registered;

    public BrightnessObserver(Context context) {
        // The main-looper handler makes onChange run on the main thread.
        super(new Handler(Looper.getMainLooper()));
        this.context = context;

        // With LazyThreadSafetyMode.NONE the URI is built without locking on the first getValue,
        // which here happens inside onChange on the main thread.
        this.brightnessUriLazy = ActivityTransitionHelper.lazy(kotlin.LazyThreadSafetyMode.NONE, new FeatureProvider(1));
        this.brightnessModeUriLazy = ActivityTransitionHelper.lazy(kotlin.LazyThreadSafetyMode.NONE, new FeatureProvider(2));

    }

    @Override
    public final void onChange(boolean z, Uri uri) {
        // The mode URI is checked first; a URI matching neither lazy value falls through with no
        // work.
        if (kotlin.jvm.internal.Intrinsics.areEqual(uri, (Uri) ((kotlin.Lazy) brightnessModeUriLazy).getValue())) {
            // Variant 0 handles a mode change and variant 1 (below) a brightness change. launch
            // returns at once, so onChange itself does no settings work.
            BuildersKt.launch(GmhApp.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshRateSuspendLambda(this, null, 0));
        }
        else if (kotlin.jvm.internal.Intrinsics.areEqual(uri, ( (Uri) ((kotlin.Lazy) brightnessUriLazy).getValue()))) {
            BuildersKt.launch(GmhApp.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshRateSuspendLambda(this, null, 1));
        }
    }

}
