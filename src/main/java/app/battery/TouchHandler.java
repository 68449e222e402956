/*
 * One touch listener whose kind picks the target type and behaviour: a refresh-rate recompute,
 * date picker release, picker text selection, radio preference press feedback, value panel tap
 * counting, or delegation to an app-switch view holder. The returned boolean tells the framework
 * whether this listener consumed the event.
 */
package app.battery;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.picker.features.composable.widget.ComposableAllAppSwitchViewHolder;
import androidx.picker.widget.SeslDatePicker;

import dev.oneuiproject.oneui.preference.HorizontalRadioPreference;

import kotlin.jvm.internal.Intrinsics;

import textinput.ValuePanel;

public final class TouchHandler implements View.OnTouchListener {
    public TouchHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object target;
    public final int kind;
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            // Kind 0 recomputes on every touch event and returns false, so the view still handles
            // the event.
            case 0: {
                 ((RefreshRateManager) target).updateRefreshRate();
                 break;
            }
            case 1: {
               SeslDatePicker datePicker = (SeslDatePicker) target;
                // Calls h once the gesture ends, whether it was released or cancelled.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                   datePicker.h();
                }
                break;
            }
            case 2:
                androidx.picker.widget.a_2 picker = (androidx.picker.widget.a_2) target;
                // Only a DOWN on an EditText selects its text, calls J and consumes the event.
                // Anything else returns false.
                if ((view instanceof EditText) && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    ((EditText) view).selectAll();
                    picker.J();
                } else {
                    return false;
                }
                return true;
            case 3: {
                HorizontalRadioPreference preference = (HorizontalRadioPreference) target;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(event, "event");
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Dims the view to 0.6 alpha unless j0 is set. Returning true on DOWN lets
                        // this listener receive the rest of the gesture.
                        if (!preference.j0) {
                            view.setAlpha(0.6f);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!preference.j0) {
                            view.setAlpha(1f);
                        }
                        // On release, restores full alpha and fires the click. A cancel restores
                        // alpha without clicking.
                        view.callOnClick();
                        return false;
                    case MotionEvent.ACTION_CANCEL:
                       if (!preference.j0) {
                            view.setAlpha(1f);
                        }
                        return false;
                    default:
                        return false;
                }
            }
            case 4: {
                ValuePanel panel = (ValuePanel) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap more than 300 ms after the previous one is not a repeat.
                    long time = System.currentTimeMillis() - panel.lastTapTime;
                    // A negative gap, from a clock set back, also counts as a new tap. Taps 200 ms
                    // apart keep repeatedTap true, so only the first onTap of a run sees false.
                    if (time < 0 || time > 300) panel.repeatedTap = false;
                    panel.onTap();
                    panel.repeatedTap = true;
                    panel.lastTapTime = System.currentTimeMillis();
                }
                break;
            }
            default: {
                // Any other kind returns whatever the holder's static c returns for this target,
                // view and event.
                return ComposableAllAppSwitchViewHolder.c((ComposableAllAppSwitchViewHolder) target, view, event);
            }
        }
        return false;
    }
}
