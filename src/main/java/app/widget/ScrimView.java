/*
 * View whose mode, fixed at construction, picks its setup. The default mode makes it a full-size,
 * clickable, focusable scrim with a translucent black background. Mode 1 sets nothing up and
 * reports no system UI flags.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Full-size, clickable, semi-transparent scrim; mode 1 is a plain view that reports no system UI flags.
 */
public final class ScrimView extends View {

    public final int mode;
    public ScrimView(Context context, int mode) {
        super(context);
        this.mode = mode;
        switch (mode) {
            case 1:
                break;
            default:
                // -1 is MATCH_PARENT, so the scrim fills its parent in both directions.
                this.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                // Being clickable, the scrim consumes taps so they do not reach the views beneath
                // it.
                this.setClickable(true);
                this.setFocusable(true);
                // Black at alpha 0x52, that is 82/255 or about 32% opacity.
                this.setBackgroundColor(Color.parseColor("#52000000"));
                break;
        }
    }

    @Override
    public int getWindowSystemUiVisibility() {
        int m;
        switch (this.mode) {
            case 1:
                // SYSTEM_UI_FLAG_VISIBLE is 0, so mode 1 reports no window UI flags.
                m=View.SYSTEM_UI_FLAG_VISIBLE;
                break;
            default:
                m=super.getWindowSystemUiVisibility();
        }
        return m;
    }
}
