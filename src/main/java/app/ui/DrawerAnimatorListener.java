/*
 * Animator listener for a SlidingPanel drawer; its behaviour depends on selector. With 0, the
 * drawer pane is made visible at start and onDrawerAnimationEnd runs at end. With 1, only
 * onDrawerAnimationEnd runs at end. Any other value runs onDrawerAnimationEnd at end and then
 * hides the pane. Cancel and repeat only null-check the animator in every case.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerAnimatorListener implements Animator.AnimatorListener {

    public final int selector;
    public final SlidingPanel drawer;

    public DrawerAnimatorListener(SlidingPanel drawer, int id) {
        this.selector = id;
        this.drawer = drawer;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.selector) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animator");
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.selector) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                drawer.onDrawerAnimationEnd();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animator");
                this.drawer.onDrawerAnimationEnd();
                break;
            default: {
                Intrinsics.checkNotNullParameter(animator, "animator");
                SlidingPanel panel = this.drawer;
                // onDrawerAnimationEnd runs before the pane check, so it still runs when
                // _drawerPane is unassigned and the check below throws.
                panel.onDrawerAnimationEnd();
                View pane = panel._drawerPane;
                if (pane == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_drawerPane");
                    throw null;
                }
                // 4 is View.INVISIBLE, so the hidden pane keeps its layout space.
                pane.setVisibility(4);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.selector) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animator");
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.selector) {
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animator");
                View paneStart = this.drawer._drawerPane;
                if (paneStart == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_drawerPane");
                    throw null;
                }
                // 0 is View.VISIBLE; the pane is shown before the animation's first frame.
                paneStart.setVisibility(0);
                break;
            }
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animator");
                break;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
        }
    }
}
