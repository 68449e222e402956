// Stand-in for SESL's Toast (androidx.appcompat.widget, Samsung's appcompat fork), delegating to android.widget.Toast
package androidx.appcompat.widget;

import android.content.Context;

public final class Toast {
    public static final int LENGTH_SHORT = android.widget.Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = android.widget.Toast.LENGTH_LONG;

    private final android.widget.Toast toast;

    /** Code, text, time and flag of a toast built as a status record (the app reads these shrunk field names). */
    public Integer a;
    public String b;
    public Long c;
    public boolean d;

    private Toast(android.widget.Toast toast) {
        this.toast = toast;
    }

    /** A status record that is not shown: its code and text only. */
    public Toast(Integer code, String text) {
        this(code, text, null, false);
    }

    public Toast(Integer code, String text, Long time, boolean flag) {
        this.toast = null;
        this.a = code;
        this.b = text;
        this.c = time;
        this.d = flag;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return new Toast(android.widget.Toast.makeText(context, text, duration));
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return new Toast(android.widget.Toast.makeText(context, resId, duration));
    }

    public void show() {
        if (toast != null) toast.show();
    }

    public void cancel() {
        if (toast != null) toast.cancel();
    }
}
