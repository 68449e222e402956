package app.ui.hierarchy;

import android.graphics.Color;
import android.view.View;

/**
 * The One UI tip popup under its shrunk name: a {@link TabDelegate} whose callers set the colour
 * as n and the message as R; m shows it.
 */
public final class e0_2 extends TabDelegate {
    public int n = Color.parseColor("#AE000000");
    public String R;

    public e0_2(View anchor) {
        super(anchor);
    }

    /** Whether a touch outside closes the tip. */
    public void i(boolean outsideTouchEnabled) {
        setCancelable(outsideTouchEnabled);
    }

    /** Shows the tip with its colour n and message R at position. */
    public static void m(e0_2 tip, TooltipPosition position) {
        tip.setColor(tip.n);
        tip.text = tip.R;
        TabDelegate.show(tip, position);
    }
}
