// Stand-in for SESL's SeslToggleSwitch (androidx.appcompat.widget, Samsung's appcompat fork), a SwitchCompat
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SeslToggleSwitch extends SwitchCompat {
    public SeslToggleSwitch(Context context) {
        this(context, null);
    }

    public SeslToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
