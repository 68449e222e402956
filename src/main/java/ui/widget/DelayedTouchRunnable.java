/*
 * Runnable posted by a TouchForwarder, whose mode picks the action. Mode 0 stops the source view's
 * parent from intercepting touches, and any other mode tries to start forwarding the gesture. Both
 * modes act on the forwarder's source view.
 */
package ui.widget;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class DelayedTouchRunnable implements Runnable {

    public final int mode;
    public final TouchForwarder owner;

    public DelayedTouchRunnable(TouchForwarder forwarder, int i) {
        this.mode = i;
        this.owner = forwarder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TouchForwarder forwarder = this.owner;
                View view = forwarder.source;
                ViewParent parent = view.getParent();
                // A detached view has no parent, so the request is skipped.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                TouchForwarder longPressForwarder = this.owner;
                longPressForwarder.clearCallbacks();
                View view2 = longPressForwarder.source;
                // Forwarding starts only for an enabled view that has no long-click handling of
                // its own, and only when onForwardingStarted agrees; otherwise nothing else
                // changes.
                if (view2.isEnabled() && !view2.isLongClickable() && longPressForwarder.onForwardingStarted()) {
                    view2.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Cancel the touch stream the source view has seen so far.
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view2.onTouchEvent(obtain);
                    obtain.recycle();
                    // Set last, after the parent is told not to intercept and the source view has
                    // been sent the cancel event.
                    longPressForwarder.forwarding = true;
                    return;
                }
                return;
        }
    }
}
