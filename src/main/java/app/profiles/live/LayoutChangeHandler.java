package app.profiles.live;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.worker.CoroutineBlock;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity;
import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The layout-change listeners of the merged app.profiles.LayoutChangeHandler that the app builds:
 * once a list is laid out, kind 1 shows the swipe tip of a ShortcutsActivity and kind 7 the
 * whitelist tip of a DozeWhiteActivity. Each acts once and then unregisters itself.
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    /** The object's type must match the kind; a mismatched pair fails the cast on the first layout pass. */
    public final Object target;

    public final int kind;

    public LayoutChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The listener removes itself before acting, so the tip is shown once even if it causes
        // another layout.
        view.removeOnLayoutChangeListener(this);
        switch (this.kind) {
            case 1:
                showTip((ShortcutsActivity) this.target, R.string.shortcuts_swipe_tip, 1);
                break;
            case 7:
                showTip((DozeWhiteActivity) this.target, R.string.disable_to_remove_whitelist, 14);
                break;
            default:
                throw new IllegalStateException("Unknown layout-change kind " + this.kind);
        }
    }

    /** Launches the tip coroutine in the activity's lifecycle scope, so it does not outlive the activity. */
    private static void showTip(Activity activity, int textRes, int blockKind) {
        String string = activity.getString(textRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(activity, string, null, activity, blockKind));
    }
}
