package app.battery.live;

import android.view.MotionEvent;
import android.view.View;

import app.battery.RefreshRateManager;

/** Touch listener of the refresh-rate overlay: any touch refreshes the rate; never consumes the event. */
public final class TouchHandler implements View.OnTouchListener {
    public TouchHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object target;
    public final int kind;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ((RefreshRateManager) target).updateRefreshRate();
        return false;
    }
}
