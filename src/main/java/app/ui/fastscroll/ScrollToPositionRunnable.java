/*
 * Scrolls a RecyclerView so that the point given as bottomOffset ends up above the view's visible
 * bottom. When the toolbar uses immersive scroll, it also leaves room for the footer and the
 * bottom window inset. SelectionManager posts this runnable with the bottom edge of the last
 * touched item.
 */
package app.ui.fastscroll;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.InterpolatorType;
import app.animation.Interpolators;

import dev.oneuiproject.oneui.layout.ToolbarLayout;

import gd.g_2;
import gd.h_2;

import q3.p0_2;

import r7.i_2;

public final class ScrollToPositionRunnable implements Runnable {

    public final SelectionManager owner;
    public final RecyclerView recyclerView;
    public final float bottomOffset;

    public ScrollToPositionRunnable(SelectionManager selectionManager, RecyclerView recyclerView, float bottomOffset) {
        this.owner = selectionManager;
        this.recyclerView = recyclerView;
        this.bottomOffset = bottomOffset;
    }

    public final void run() {
        Rect rect = new Rect();
        this.recyclerView.getLocalVisibleRect(rect);
        int footerHeight = 0;
        int visibleBottom = rect.bottom;
        SelectionManager selectionManager = this.owner;
        RecyclerView recyclerView = this.recyclerView;
        selectionManager.getClass();
        final g_2 toolbarHost = h_2.a(recyclerView);
        // The footer is subtracted only when toolbarHost.a is set and isImmersiveScroll() returns
        // true; otherwise footerHeight stays 0.
        if (toolbarHost.a) {
            ToolbarLayout toolbarLayout = toolbarHost.b;
            if (toolbarLayout != null && toolbarLayout.isImmersiveScroll()) {
                Rect rect2 = new Rect();
                toolbarLayout.getFooterParent$oneui_design_release().getLocalVisibleRect(rect2);
                footerHeight = i_2.d(recyclerView.getRootWindowInsets()).bottom + (rect2.bottom - rect2.top);
            }
        }
        // This is the distance the point still sits below the usable area, truncated toward zero.
        // For example, an item bottom of 1200 with visible bottom 1000 and footer 150 gives 1200 -
        // 850 = 350 pixels. A result of zero or less means the point is already visible, and
        // nothing scrolls.
        int scrollBy = (int) (this.bottomOffset - ((float) (visibleBottom - footerHeight)));

        if (scrollBy > 0) {
            boolean isNestedScrollingEnabled = recyclerView.isNestedScrollingEnabled();
            // Nested scrolling is switched off for this programmatic scroll, and its earlier
            // setting is saved first so it can be checked afterwards.
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.smoothScrollBy(0, scrollBy, Interpolators.getInterpolator(InterpolatorType.SINE_IN_OUT_60), 300);

            // The p0_2 task is posted 350 ms later, just after the 300 ms scroll ends, and only
            // when nested scrolling had been on before.
            if (isNestedScrollingEnabled) {
                recyclerView.postDelayed(
                        new p0_2(recyclerView, 4),
                        350L);
            }
        }
    }
}
