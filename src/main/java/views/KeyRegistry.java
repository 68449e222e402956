package views;

import android.view.View;

/** Holds the splash view that is raised and faded out when the splash screen exits. */
public final class KeyRegistry {
    private final View view;

    public KeyRegistry(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
