/*
 * Inflates the refresh-rate overlay layout and adds it to the window manager. The window manager
 * and layout params come from lazy values resolved on first use inside show. The inflated view is
 * kept in stageView.
 */
package app.battery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.runnables.live.FeatureProvider;
import app.work2.ActivityTransitionHelper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import com.brabetra.gmh.R;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public class OverlayView {

    public final Context context;

    public final Object windowManagerLazy;

    public final Object layoutParamsLazy;

    public View stageView;

    public OverlayView(Context accessContext) {
        super();
        Intrinsics.checkNotNullParameter(accessContext, "accessContext");
        this.context = accessContext;
        // Both lazies use NONE mode, so show must run on a single thread.
        this.windowManagerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityTransitionHelper(16, this));
        this.layoutParamsLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeatureProvider(10));
    }

    public final View getStageView() {
        View view = stageView;
        if (view == null) {
            // Throws until show has assigned stageView.
            Intrinsics.throwUninitializedPropertyAccessException("stageView");
            throw null;
        }
        return view;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hz_overlay, null);
        // Keeps the overlay and all of its children out of accessibility services.
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        // Assigned before addView so getStageView succeeds inside the call. It stays set even if
        // adding the view fails.
        stageView = view;
        try {
            ((WindowManager) ((Lazy) windowManagerLazy).getValue()).addView(getStageView(), (WindowManager.LayoutParams) ((Lazy) layoutParamsLazy).getValue());
        } catch (Throwable e) {
            // Failures while adding the view are only printed, and show returns normally.
            e.printStackTrace();
        }
    }

}
