// Stand-in for SESL's SeslDatePickerSpinnerLayout (androidx.picker.widget), day, month and year SeslNumberPickers in a row
package androidx.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class SeslDatePickerSpinnerLayout extends LinearLayout implements SeslNumberPicker.OnValueChangeListener {
    /** Who hears the spinner date: target is the owning SeslDatePicker. */
    public static final class DateTarget {
        public final Object target;

        public DateTarget(Object target) {
            this.target = target;
        }
    }

    /** Day, month and year spinners (SESL's shrunk field names). */
    public final SeslNumberPicker m;
    public final SeslNumberPicker r;
    public final SeslNumberPicker A;
    /** The current date and a scratch calendar. */
    public final Calendar j = Calendar.getInstance();
    public final Calendar x = Calendar.getInstance();
    /** Edit-text mode. */
    public boolean o;
    public DateTarget u;

    public SeslDatePickerSpinnerLayout(Context context) {
        this(context, null);
    }

    public SeslDatePickerSpinnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        m = new SeslNumberPicker(context);
        r = new SeslNumberPicker(context);
        A = new SeslNumberPicker(context);
        r.setMinValue(0);
        r.setMaxValue(11);
        r.setDisplayedValues(DateFormatSymbols.getInstance().getShortMonths());
        A.setMinValue(1902);
        A.setMaxValue(2100);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(m, params);
        addView(r, new LayoutParams(params));
        addView(A, new LayoutParams(params));
        m.setOnValueChangedListener(this);
        r.setOnValueChangedListener(this);
        A.setOnValueChangedListener(this);
        f(true, true, true, true);
    }

    @Override
    public void p(SeslNumberPicker picker, int oldVal, int newVal) {
        x.setTimeInMillis(j.getTimeInMillis());
        if (picker == m) {
            x.set(Calendar.DAY_OF_MONTH, newVal);
        } else if (picker == r) {
            x.set(Calendar.MONTH, newVal);
        } else {
            x.set(Calendar.YEAR, newVal);
        }
        b(x.get(Calendar.YEAR), x.get(Calendar.MONTH), x.get(Calendar.DAY_OF_MONTH));
        f(false, true, true, true);
        if (u != null && u.target instanceof SeslDatePicker) {
            SeslDatePicker.a((SeslDatePicker) u.target, getYear(), getMonth(), getDayOfMonth());
        }
    }

    /** Sets the current date. */
    public void b(int year, int month, int dayOfMonth) {
        j.set(year, month, 1);
        j.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, j.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Brings the spinners' ranges and values to the current date. */
    public void f(boolean day, boolean dayRange, boolean year, boolean month) {
        if (day || dayRange) {
            m.setMinValue(1);
            m.setMaxValue(j.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        m.setValue(j.get(Calendar.DAY_OF_MONTH));
        if (month) {
            r.setValue(j.get(Calendar.MONTH));
        }
        if (year) {
            A.setValue(j.get(Calendar.YEAR));
        }
    }

    public void setEditTextMode(boolean editTextMode) {
        if (o == editTextMode) {
            return;
        }
        o = editTextMode;
        m.setEditTextMode(editTextMode);
        r.setEditTextMode(editTextMode);
        A.setEditTextMode(editTextMode);
    }

    public int getYear() {
        return j.get(Calendar.YEAR);
    }

    public int getMonth() {
        return j.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return j.get(Calendar.DAY_OF_MONTH);
    }
}
