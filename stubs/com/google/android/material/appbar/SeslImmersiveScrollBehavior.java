// Stand-in for SESL material's SeslImmersiveScrollBehavior (com.google.android.material.appbar): the app bar behaviour that follows the system bars' insets
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SeslImmersiveScrollBehavior extends AppBarLayout.Behavior {
    /** Moves the bottom bar with the app bar (SESL's shrunk names). */
    public static final class BottomOffset {
        public final View view;

        public BottomOffset(View view) {
            this.view = view;
        }

        public void g(int offset) {
            view.setTranslationY(offset);
        }
    }

    public BottomOffset D;
    private int bottomInset;

    public SeslImmersiveScrollBehavior() {
    }

    public SeslImmersiveScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Re-reads the insets (shrunk name). */
    public void Q() {
        if (D != null && D.view.getRootWindowInsets() != null) {
            bottomInset = D.view.getRootWindowInsets().getSystemWindowInsetBottom();
        }
    }

    /** Re-applies the offset (shrunk name). */
    public void b0() {
        if (D != null) {
            D.view.requestLayout();
        }
    }

    /** The offset the bottom bar takes. */
    public int x() {
        return -Math.min(bottomInset, Math.abs(getTopAndBottomOffset()));
    }
}
