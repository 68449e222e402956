// Stand-in for SESL's SeslSwitchBar (androidx.appcompat.widget, Samsung's appcompat fork), a LinearLayout with a status TextView and a SwitchCompat
// The status reads "On" / "Off" (sesl_switchbar_on_text / _off_text, SESL's strings, merged into the app's resources here)
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabetra.gmh.R;

import java.util.ArrayList;
import java.util.List;

public class SeslSwitchBar extends LinearLayout {
    /** Called with the switch and its new state (SESL's shrunk method name is a). */
    public interface OnSwitchChangeListener {
        void a(SwitchCompat switchView, boolean isChecked);
    }

    /** The switch (SESL's shrunk field name, read by the app). */
    public final SeslToggleSwitch k;
    private final TextView label;
    private final List<OnSwitchChangeListener> listeners = new ArrayList<>();

    public SeslSwitchBar(Context context) {
        this(context, null);
    }

    public SeslSwitchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeslSwitchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        label = new TextView(context);
        k = new SeslToggleSwitch(context);
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(k);
        k.setOnCheckedChangeListener((button, checked) -> {
            label.setText(checked ? R.string.sesl_switchbar_on_text : R.string.sesl_switchbar_off_text);
            for (OnSwitchChangeListener listener : new ArrayList<>(listeners)) {
                listener.a(k, checked);
            }
        });
        label.setText(R.string.sesl_switchbar_off_text);
        setOnClickListener(v -> k.toggle());
    }

    public void addOnSwitchChangeListener(OnSwitchChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** SESL's shrunk name of addOnSwitchChangeListener, as the app calls it. */
    public void b(OnSwitchChangeListener listener) {
        addOnSwitchChangeListener(listener);
    }

    public void removeOnSwitchChangeListener(OnSwitchChangeListener listener) {
        listeners.remove(listener);
    }

    public void setChecked(boolean checked) {
        k.setChecked(checked);
    }

    public boolean isChecked() {
        return k.isChecked();
    }

    public SwitchCompat getSwitch() {
        return k;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        k.setEnabled(enabled);
        label.setEnabled(enabled);
    }
}
