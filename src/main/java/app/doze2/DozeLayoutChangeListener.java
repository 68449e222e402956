/*
 * One layout-change listener class serving four separate jobs chosen by mode, holding two untyped
 * objects that each mode casts to the type it expects. Modes 0 and 2 detach on their first
 * callback. Mode 1 stays attached and runs on every layout. Any other mode detaches only once the
 * view is attached to a window.
 */
package app.doze2;

import android.view.View;

import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity;

public final class DozeLayoutChangeListener implements View.OnLayoutChangeListener {

    public final Object first;
    public final Object second;
    public final int mode;

    /**
     * This constructor stores p1 as second and p2 as first, the reverse of the other constructor,
     * and ignores the boolean.
     */
    public DozeLayoutChangeListener(Object p1, Object p2, int mode, boolean _ignored) {
        this.mode = mode;
        this.second = p1;
        this.first = p2;
    }

    public DozeLayoutChangeListener(int mode, Object p1, Object p2) {
        this.mode = mode;
        this.first = p1;
        this.second = p2;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                // Removing itself first makes mode 0 one-shot, so the anchor is computed only
                // once, after the first layout.
                view.removeOnLayoutChangeListener(this);
                DozeWhiteActivity activity0 = (DozeWhiteActivity) this.first;
                kotlin.Pair pair0 = DozeWhiteActivity.computeAnchorPosition(activity0);
                int x0 = ((Number) pair0.getFirst()).intValue();
                int y0 = ((Number) pair0.getSecond()).intValue();
                xd.e0_2 popup0 = (xd.e0_2) this.second;
                // A negative coordinate leaves the popup's fields as they were. For example, (120,
                // -1) skips the update, yet n is still called below.
                if (x0 >= 0 && y0 >= 0) {
                    popup0.P = false;
                    popup0.i = x0;
                    popup0.j = y0;
                }
                xd.e0_2.n(popup0);
                return;
            }
            case 1: {
                View v1 = (View) this.first;
                // Only a visible view is passed on. A hidden one is skipped but keeps the listener
                // for later layouts.
                if (v1.getVisibility() == View.VISIBLE) {
                    ((u8.i_2) this.second).e(v1);
                }
                return;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                view.removeOnLayoutChangeListener(this);
                xd.e0_2 popup = (xd.e0_2) this.second;
                // The follow-up is posted rather than run inside the layout callback.
                popup.a.post(new f7.d_2(popup, (xd.y_2) this.first, 18, false));
                return;
            }
            default: {
                y0.d_2 state = (y0.d_2) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                // A view that is not yet attached keeps the listener so a later layout can retry.
                // Clearing state.f before posting hands the pending value off only once.
                if (view.isAttachedToWindow()) {
                    view.removeOnLayoutChangeListener(this);
                    ng.b_2 delegate = (ng.b_2) this.second;
                    r.r_2 pending = state.f;
                    if (pending != null) {
                        state.f = null;
                        ((u6.c_2) delegate.j).D().postOnAnimation(new c.j_2(15, delegate, pending));
                    }
                }
                return;
            }
        }
    }
}
