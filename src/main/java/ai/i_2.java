package ai;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.brabetra.gmh.R;

/** The Hz overlay's two text colours (shrunk names the overlay calls): the usual one and the one for a high rate. */
public final class i_2 {
    private i_2() {
    }

    public static int a(Context context) {
        return ContextCompat.getColor(context, R.color.gmh_icon_white);
    }

    public static int w(Context context) {
        return ContextCompat.getColor(context, R.color.gmh_state_on);
    }
}
