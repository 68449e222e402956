package t8;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

// Shrunk name the decompiled code uses for OneUI's com.google.android.material.snackbar.Snackbar:
// g = make, h/i = setAction, j = show, D = the snackbar button style attributes.
public final class l_2 {
    public static final int[] D = {com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle};

    public final Snackbar snackbar;

    public l_2(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** Snackbar.make(view, text, duration); the last argument is OneUI's snackbar type, not used here. */
    public static l_2 g(View view, CharSequence text, int duration, int type) {
        return new l_2(Snackbar.make(view, text, duration));
    }

    /** setAction with the system "OK" label. */
    public l_2 h(View.OnClickListener listener) {
        this.snackbar.setAction(android.R.string.ok, listener);
        return this;
    }

    public l_2 i(CharSequence label, View.OnClickListener listener) {
        this.snackbar.setAction(label, listener);
        return this;
    }

    public void j() {
        this.snackbar.show();
    }
}
