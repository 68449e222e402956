// Stand-in for SESL's SeslNumberPicker (androidx.picker.widget, Samsung's picker library), built on android.widget.NumberPicker
package androidx.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class SeslNumberPicker extends NumberPicker {
    /** Called with the picker and its old and new value (SESL's shrunk method name is p). */
    public interface OnValueChangeListener {
        void p(SeslNumberPicker picker, int oldVal, int newVal);
    }

    /** The spinner delegate (SESL's shrunk field name, read by the app). */
    public final e_2 i;

    public SeslNumberPicker(Context context) {
        this(context, null);
    }

    public SeslNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        i = new e_2(this);
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null
                : (NumberPicker.OnValueChangeListener) (picker, oldVal, newVal) -> listener.p(this, oldVal, newVal));
    }

    /** Switches between the wheel and typing the value; typing shows the keyboard-focused text field. */
    public void setEditTextMode(boolean editTextMode) {
        if (i.O0 == editTextMode) {
            return;
        }
        i.O0 = editTextMode;
        setDescendantFocusability(editTextMode ? FOCUS_AFTER_DESCENDANTS : FOCUS_BLOCK_DESCENDANTS);
        if (!editTextMode) {
            clearFocus();
        }
    }

    public boolean isEditTextMode() {
        return i.O0;
    }
}
