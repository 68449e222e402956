package r7;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** Window-inset helpers. */
public final class i_2 {
    private i_2() {
    }

    /** System-bar insets of the given window insets; none when the view is not attached (null). */
    public static Insets d(WindowInsets insets) {
        if (insets == null) {
            return Insets.NONE;
        }
        return WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.systemBars());
    }
}
