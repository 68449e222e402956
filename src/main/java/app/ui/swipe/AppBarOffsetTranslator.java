/*
 * Shifts a set of views vertically as an app bar's offset changes, by half the bar's remaining
 * scroll range, and ties its observer to an activity's lifecycle. attach records the new app bar
 * and detaches this object from the previous bar only when the two differ. It then adds the view
 * to the set and registers the lifecycle observer on the activity. Registration is skipped if the
 * observer is already attached to that same activity, or if that activity has not yet reached
 * STARTED.
 */
package app.ui.swipe;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

import lifecycle.DispatchingObserver;

import kotlin.jvm.internal.Intrinsics;

import r7.d_2;

import java.util.Collections;

public final class AppBarOffsetTranslator implements d_2 {
    public AppBarLayout appBarLayout;
    public WeakReference fragmentRef;
    public final DispatchingObserver lifecycleObserver;
    public boolean observing;
    public final LinkedHashSet translatedViews = new LinkedHashSet();

    public AppBarOffsetTranslator() {
        this.lifecycleObserver = new DispatchingObserver(2, this);
    }

    @Override
    public final void a(AppBarLayout appBarLayout, int verticalOffset) {
        // Moves visible views up at half the collapse speed of the app bar.
        for (View view : (LinkedHashSet<View>) translatedViews) {
            // 0 is View.VISIBLE, so invisible and gone views keep whatever translation they
            // already had.
            if (view.getVisibility() == 0) {
                // Example: a range of 200 and an offset of -80 give (200 - 80) * 0.5 * -1 = -60
                // pixels. Fully collapsed, with an offset of -200, the result is 0.
                view.setTranslationY((appBarLayout.getTotalScrollRange() + verticalOffset) * 0.5f * (-1.0f));
            }
        }
    }

    public final void attach(View swipedView, AppBarLayout appBarLayout, AppCompatActivity activity) {
        Lifecycle activityLifecycle = activity.getLifecycle();
        Set views = Collections.singleton(swipedView);
        AppBarLayout appBarLayout2 = this.appBarLayout;
        if (appBarLayout2 != null && !appBarLayout2.equals(appBarLayout) && (appBarLayout2 = this.appBarLayout) != null) {
            appBarLayout2.removeOnOffsetChangedListener(this);
        }
        this.appBarLayout = appBarLayout;
        // The set only grows, and adding the same view twice has no effect.
        this.translatedViews.addAll(views);
        WeakReference weakReference = this.fragmentRef;
        LifecycleOwner previousOwner = weakReference != null ? (LifecycleOwner) weakReference.get() : null;
        if (!Intrinsics.areEqual(previousOwner, activity)) {
            if (previousOwner != null) {
                Lifecycle previousLifecycle = previousOwner.getLifecycle();
                if (previousLifecycle != null) {
                    previousLifecycle.removeObserver(this.lifecycleObserver);
                }
            }
            this.observing = false;
            // Held weakly so this object does not keep the activity alive. A new owner always
            // falls through to registration, whatever its lifecycle state.
            this.fragmentRef = new WeakReference(activity);
        } else if (this.observing) {
            return;
        } else {
            if (activityLifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) {
                return;
            }
        }
        activityLifecycle.addObserver(this.lifecycleObserver);
        this.observing = true;
    }
}
