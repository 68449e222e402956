package gd;

import dev.oneuiproject.oneui.layout.ToolbarLayout;

/** The result of h_2.a: whether a ToolbarLayout hosts the view, and that layout. */
public final class g_2 {
    public final boolean a;
    public final ToolbarLayout b;

    public g_2(boolean a, ToolbarLayout b) {
        this.a = a;
        this.b = b;
    }
}
