package app.util;

import android.view.View;

/** Receives the window insets dispatched to a view and returns the insets left for its children. */
public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
