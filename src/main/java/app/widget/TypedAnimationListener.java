/*
 * One animation listener class for three targets, chosen by kind. Kind 0 makes a
 * GmhBottomNavigationView invisible when the animation starts and gone when it ends. Kind 1 only
 * clears the indicator's k field at the end. Kind 2 and every other kind set the
 * HierarchyCallback's animating flag at the start and call its endAnimation at the end. Repeats
 * only null-check the animation.
 */
package app.widget;

import android.view.animation.Animation;

import com.google.android.material.tabs.SeslTabRoundRectIndicator;
import com.brabetra.gmh.ui._core.views.widget.GmhBottomNavigationView;

import app.ui.hierarchy.HierarchyCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared animation listener; {@link #kind} picks what each callback does with {@link #target}.
 */
public final class TypedAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final Object target;

    public TypedAnimationListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    private final void onAnimationEndHelper(Animation animation) {
    }

    private final void onAnimationStartHelper(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                // The null checks throw NullPointerException that names the parameter "animator".
                Intrinsics.checkNotNullParameter(animation, "animator");
                ((GmhBottomNavigationView) this.target).setVisibility(8);
                return;
            case 1:
                ((SeslTabRoundRectIndicator) this.target).k = null;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animation, "animator");
                ((HierarchyCallback) this.target).endAnimation();
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animator");
                ((HierarchyCallback) this.target).endAnimation();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
            case 1:
                break;
            default:
                Intrinsics.checkNotNullParameter(animation, "animator");
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animator");
                ((GmhBottomNavigationView) this.target).setVisibility(4);
                return;
            case 1:
                // Kind 1 does nothing at start, not even the null check.
                break;
            case 2:
                Intrinsics.checkNotNullParameter(animation, "animator");
                ((HierarchyCallback) this.target).animating = true;
                // Kind 2 behaves the same as the default branch.
                break;
            default:
                Intrinsics.checkNotNullParameter(animation, "animator");
                ((HierarchyCallback) this.target).animating = true;
                return;
        }
    }
}
