package gd;

import android.view.View;
import android.view.ViewParent;

import dev.oneuiproject.oneui.layout.ToolbarLayout;

/** Finds the ToolbarLayout that hosts a view. */
public final class h_2 {

    private h_2() {
    }

    public static g_2 a(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof ToolbarLayout) {
                return new g_2(true, (ToolbarLayout) parent);
            }
            parent = parent.getParent();
        }
        return new g_2(false, null);
    }
}
