package app.battery2;

import android.content.Context;
import android.widget.Toast;

public final class Toasts {
    private Toasts() {
    }

    public static Toast make(Context context, CharSequence text, int duration) {
        return ToastUtils.makeText(context, text, duration);
    }
}
