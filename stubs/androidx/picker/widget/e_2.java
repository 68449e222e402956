// Stand-in for SESL's number-picker spinner delegate (androidx.picker.widget, shrunk name e), holding the scroll state the app's shared runnables touch
package androidx.picker.widget;

import android.view.View;
import android.widget.Scroller;

public final class e_2 {
    /** The picker view. */
    public final View b;
    /** Fling, adjust, custom and reset scrollers; n is the one in use. */
    public Scroller n;
    public final Scroller e;
    public final Scroller j;
    public final Scroller t;
    /** Value step height in pixels. */
    public int Z;
    /** Last scrolled offset. */
    public int X;
    /** Custom scroll animation running. */
    public boolean v0;
    /** Custom scroll animation requested while nothing could scroll. */
    public boolean B0;
    /** Edit-text mode. */
    public boolean O0;
    /** Animated alpha of the selector. */
    public int b0;
    private int scrollState;

    public e_2(SeslNumberPicker picker) {
        b = picker;
        e = new Scroller(picker.getContext());
        j = new Scroller(picker.getContext());
        t = new Scroller(picker.getContext());
        n = t;
    }

    /** Ends the scroller at its final position; false when it had already finished. */
    public boolean j(Scroller scroller) {
        if (scroller.isFinished()) {
            return false;
        }
        int dy = scroller.getFinalY() - scroller.getCurrY();
        scroller.forceFinished(true);
        X += dy;
        b.invalidate();
        return dy != 0;
    }

    /** Scroll state: 0 idle, 1 touch scroll, 2 fling. */
    public void c(int state) {
        scrollState = state;
    }

    /** Starts scrolling the wheel by distance pixels with the current scroller. */
    public void n(int distance) {
        X = 0;
        n.startScroll(0, 0, 0, distance, 857);
        b.invalidate();
    }

    /** Snaps the wheel onto a whole value once scrolling ended. */
    public void q(boolean animate) {
        if (scrollState == 0 && X % Math.max(Z, 1) != 0 && animate) {
            j(n);
        }
        X = 0;
        b.invalidate();
    }
}
