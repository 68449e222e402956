// Stand-in for SESL's SeslTimePicker (androidx.picker.widget, Samsung's picker library), a FrameLayout around android.widget.TimePicker
package androidx.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TimePicker;

public class SeslTimePicker extends FrameLayout {
    public interface OnTimeChangedListener {
        void onTimeChanged(SeslTimePicker view, int hourOfDay, int minute);
    }

    public interface OnEditTextModeChangedListener {
        void onEditTextModeChanged(SeslTimePicker view, boolean isEditTextMode);
    }

    private final TimePicker picker;
    private OnTimeChangedListener timeListener;
    private OnEditTextModeChangedListener editModeListener;
    private boolean editTextMode;

    public SeslTimePicker(Context context) {
        this(context, null);
    }

    public SeslTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new TimePicker(context);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        picker.setOnTimeChangedListener((view, hour, minute) -> {
            if (timeListener != null) {
                timeListener.onTimeChanged(this, hour, minute);
            }
        });
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        timeListener = listener;
    }

    public void setOnEditTextModeChangedListener(OnEditTextModeChangedListener listener) {
        editModeListener = listener;
    }

    public void setIs24HourView(Boolean is24HourView) {
        picker.setIs24HourView(is24HourView);
    }

    public boolean is24HourView() {
        return picker.is24HourView();
    }

    public void setHour(int hour) {
        picker.setHour(hour);
    }

    public int getHour() {
        return picker.getHour();
    }

    public void setMinute(int minute) {
        picker.setMinute(minute);
    }

    public int getMinute() {
        return picker.getMinute();
    }

    /** Typing mode: the fields take keyboard focus; leaving it drops the focus. */
    public void setEditTextMode(boolean editTextMode) {
        if (this.editTextMode == editTextMode) {
            return;
        }
        this.editTextMode = editTextMode;
        if (!editTextMode) {
            picker.clearFocus();
        }
        if (editModeListener != null) {
            editModeListener.onEditTextModeChanged(this, editTextMode);
        }
    }

    public boolean isEditTextMode() {
        return editTextMode;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        picker.setEnabled(enabled);
    }
}
