// Stand-in for SESL's SeslIndicator (androidx.appcompat.widget, Samsung's appcompat fork), a row of page dots
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class SeslIndicator extends LinearLayout {
    /** Told which dot was clicked (SESL's shrunk method name is c). */
    public interface OnItemClickListener {
        void c(int position);
    }

    /** Click listener and dot views (SESL's shrunk field names). */
    public OnItemClickListener l;
    public final ArrayList<View> m = new ArrayList<>();
    private int selected = -1;

    public SeslIndicator(Context context) {
        this(context, null);
    }

    public SeslIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        l = listener;
    }

    /** Adds one dot; a click on it goes to the listener. */
    public void addIndicator() {
        ImageView dot = new ImageView(getContext());
        dot.setImageResource(android.R.drawable.presence_invisible);
        dot.setOnClickListener(v -> {
            if (l != null) {
                l.c(m.indexOf(v));
            }
        });
        m.add(dot);
        addView(dot);
        setSelectedPosition(selected < 0 ? 0 : selected);
    }

    public void setSelectedPosition(int position) {
        selected = position;
        for (int i = 0; i < m.size(); i++) {
            m.get(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }
}
