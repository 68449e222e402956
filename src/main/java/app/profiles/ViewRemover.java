/*
 * Detaches a ScrimView from the ViewGroup given at construction; both mode values do the same
 * removal.
 */
package app.profiles;

import android.view.ViewGroup;

import app.widget.ScrimView;

public final class ViewRemover {
    public final int mode;
    public final ViewGroup parent;
    public final ScrimView view;

    public ViewRemover(ViewGroup parent, ScrimView view, int mode) {
        this.mode = mode;
        this.parent = parent;
        this.view = view;
    }

    /**
     * The remove call goes to the stored parent ViewGroup.
     */
    public final void remove() {
        switch (this.mode) {
            case 0:
                this.parent.removeView(this.view);
                return;
            default:
                this.parent.removeView(this.view);
                return;
        }
    }
}
