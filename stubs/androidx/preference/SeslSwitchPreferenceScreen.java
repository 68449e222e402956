// Stand-in for SESL's SeslSwitchPreferenceScreen (androidx.preference, Samsung's preference fork): a SwitchPreferenceCompat row under SESL's shrunk member names
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import prefs.PreferenceHolder;

public class SeslSwitchPreferenceScreen extends SwitchPreferenceCompat {
    /** The checked state (SESL's shrunk field name). */
    public boolean e0;

    public SeslSwitchPreferenceScreen(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SeslSwitchPreferenceScreen(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.preference.R.attr.switchPreferenceCompatStyle, 0);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        e0 = isChecked();
    }

    /** setChecked under its shrunk name. */
    public void K(boolean checked) {
        setChecked(checked);
    }

    /** callChangeListener under its shrunk name. */
    public boolean a(Object newValue) {
        return callChangeListener(newValue);
    }

    /** onClick under its shrunk name: the row toggles the switch. */
    public void B() {
        super.onClick();
    }

    /** The switch itself was clicked. */
    public void t() {
        boolean newValue = !e0;
        if (a(newValue)) {
            K(newValue);
        }
    }

    /** onBindViewHolder under its shrunk name. */
    public void s(PreferenceHolder holder) {
    }

    @Override
    protected void onClick() {
        B();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        s(new PreferenceHolder(holder));
    }
}
