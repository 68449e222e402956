// Stand-in for SESL's SeslIndicator (androidx.appcompat.widget, Samsung's appcompat fork), a row of page dots
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class SeslIndicator extends LinearLayout {
    public SeslIndicator(Context context) {
        this(context, null);
    }

    public SeslIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }
}
