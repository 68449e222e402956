/*
 * Layout params that add animation and placement flags and start and end margins to
 * LinearLayoutParams. All three constructors only delegate, so the new fields start false or zero.
 */
package ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class SwitchLayoutParams extends LinearLayoutParams {

    public boolean isAnimating;
    public boolean isFixed;
    public boolean isHidden;
    public boolean isMoving;
    public int startMargin;
    public int endMargin;

    public SwitchLayoutParams(int width, int height) {
        super(width, height);
    }

    public SwitchLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SwitchLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
