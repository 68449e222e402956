/*
 * One adapter object serves three interfaces, with kind choosing the behaviour and source and
 * target cast on each call. As a Supplier, get returns the boolean from the static check of the
 * picker view holder that matches the kind, for the item in source. As j_2, the a(...) method sets
 * up a cancellation flag shared by a listener on the completer and a task sent to the Executor in
 * source. As a LabelFormatter, it rounds the value taken from the List in target at the thumb's
 * index.
 */
package app.widget;

import androidx.picker.features.composable.left.ComposableCheckBoxViewHolder;
import androidx.picker.features.composable.left.ComposableRadioButtonViewHolder;
import androidx.picker.features.composable.widget.ComposableAllAppSwitchViewHolder;
import androidx.picker.features.composable.widget.ComposableSwitchViewHolder;
import androidx.picker.loader.select.AllAppsSelectableItem;
import androidx.picker.loader.select.SelectableItem;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import e0.j_2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.work2.s_2;
import app.work2.t_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.google.android.material.slider.LabelFormatter;

import t5.m_2;

import androidx.core.util.Supplier;

public final class PickerTaskAdapter implements LabelFormatter, j_2, Supplier {
    /** Kind 0 as a slider label: the label value at the thumb's index, as a whole number. */
    @Override public String getFormattedValue(float value) { return String.valueOf(Math.round((Float) ((java.util.List) this.target).get((int) value))); }
    public final int kind;
    public final Object source;
    public final Object target;

    public PickerTaskAdapter(int i, Object source, Object target) {
        this.kind = i;
        this.source = source;
        this.target = target;
    }

    @Override
    public Object get() {
        boolean checked;
        // Kinds 1 and 2, and any kind not listed, make the same switch-holder call as kind 0.
        switch (this.kind) {
            case 0:
                checked = ComposableSwitchViewHolder.d((SelectableItem) this.source, (ComposableSwitchViewHolder) this.target);
                break;
            case 1:
            default:
            case 2:
                checked = ComposableSwitchViewHolder.d((SelectableItem) this.source, (ComposableSwitchViewHolder) this.target);
                break;
            case 3:
                checked = ComposableCheckBoxViewHolder.c((SelectableItem) this.source, (ComposableCheckBoxViewHolder) this.target);
                break;
            case 4:
                checked = ComposableRadioButtonViewHolder.d((SelectableItem) this.source, (ComposableRadioButtonViewHolder) this.target);
                break;
            case 5:
                checked = ComposableAllAppSwitchViewHolder.d((ComposableAllAppSwitchViewHolder) this.target, (AllAppsSelectableItem) this.source);
                break;
        }
        // The boolean is boxed to a Boolean as the Supplier result.
        return checked;
    }

    @Override
    public Object a(CallbackToFutureAdapter.Completer completer) {
        // Default covers kind 0 and every kind other than 1.
        switch (this.kind) {
            default:
                {
                    Executor executor = (Executor) this.source;
                    Function0 function0 = (Function0) this.target;
                    // The cancellation listener and the task both receive this flag; it starts
                    // false.
                    AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                    s_2 callback = new s_2(atomicBoolean, 1);
                    // The work is submitted to the executor whether or not the callback can be
                    // attached.
                    completer.addCancellationListener(callback, k5.m_2.INSTANCE);
                    executor.execute(new t_2(atomicBoolean, completer, function0, 1));
                    // CallbackToFutureAdapter uses the returned object as the future's debug tag.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Executor executor = (Executor) this.source;
                    m_2 host = (m_2) this.target;
                    AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                    // Variant 0 of the cancellation listener; kind 1 otherwise mirrors the default
                    // branch with the m_2 host as the task's work.
                    s_2 callback = new s_2(atomicBoolean, 0);
                    completer.addCancellationListener(callback, k5.m_2.INSTANCE);
                    executor.execute(new t_2(atomicBoolean, completer, host, 0));
                    // This string becomes the future's debug tag.
                    return "setForegroundAsync";
                }
        }
    }
}
