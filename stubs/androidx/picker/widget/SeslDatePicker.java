// Stand-in for SESL's SeslDatePicker (androidx.picker.widget), switching between an android.widget.CalendarView and a SeslDatePickerSpinnerLayout
package androidx.picker.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import java.util.Calendar;

public class SeslDatePicker extends LinearLayout {
    public interface OnDateChangedListener {
        void onDateChanged(SeslDatePicker view, int year, int month, int dayOfMonth);
    }

    public static final int VIEW_TYPE_CALENDAR = 0;
    public static final int VIEW_TYPE_SPINNER = 1;

    /** Current view type (SESL's shrunk field name). */
    public int S;
    /** Set while the view type may not animate. */
    public boolean u0;
    /** Fade-in of the calendar and of the spinners. */
    public final ValueAnimator v0;
    public final ValueAnimator w0;
    private final CalendarView calendarView;
    private final SeslDatePickerSpinnerLayout spinnerLayout;
    private final Calendar current = Calendar.getInstance();
    private OnDateChangedListener listener;

    public SeslDatePicker(Context context) {
        this(context, null);
    }

    public SeslDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        calendarView = new CalendarView(context);
        spinnerLayout = new SeslDatePickerSpinnerLayout(context);
        spinnerLayout.u = new SeslDatePickerSpinnerLayout.DateTarget(this);
        spinnerLayout.setVisibility(GONE);
        addView(calendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(spinnerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        v0 = ObjectAnimator.ofFloat(calendarView, View.ALPHA, 0f, 1f);
        w0 = ObjectAnimator.ofFloat(spinnerLayout, View.ALPHA, 0f, 1f);
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> a(this, year, month, dayOfMonth));
    }

    /** The date moved (from the calendar or the spinners): keeps both views and the listener in step. */
    public static void a(SeslDatePicker picker, int year, int month, int dayOfMonth) {
        picker.current.set(year, month, dayOfMonth);
        picker.calendarView.setDate(picker.current.getTimeInMillis(), false, false);
        picker.spinnerLayout.b(year, month, dayOfMonth);
        picker.spinnerLayout.f(true, true, true, true);
        if (picker.listener != null) {
            picker.listener.onDateChanged(picker, year, month, dayOfMonth);
        }
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.listener = listener;
    }

    public void setCurrentViewType(int viewType) {
        S = viewType;
        calendarView.setVisibility(viewType == VIEW_TYPE_CALENDAR ? VISIBLE : GONE);
        spinnerLayout.setVisibility(viewType == VIEW_TYPE_SPINNER ? VISIBLE : GONE);
    }

    /** Leaves the spinners' typing mode once a touch ends outside them. */
    public void h() {
        spinnerLayout.setEditTextMode(false);
    }

    public int getYear() {
        return current.get(Calendar.YEAR);
    }

    public int getMonth() {
        return current.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return current.get(Calendar.DAY_OF_MONTH);
    }
}
