package androidx.core.view;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Shrunk name the decompiled code calls for androidx.viewbinding.ViewBindings. */
public final class u_2 {
    private u_2() {
    }

    /** ViewBindings.findChildViewById: the view with this id under root, or null. */
    public static View e(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
