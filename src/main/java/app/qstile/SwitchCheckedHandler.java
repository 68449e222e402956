/*
 * Two-argument callback for the resolution tile switch. It ignores both of its arguments and reads
 * the switch's own checked state instead. From that state it picks the switch title, then launches
 * a TaskDispatcher in the view model's scope with QSTileResSw.class and the same state.
 */
package app.qstile;

import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelKt;

import com.brabetra.gmh.ui.qstiles.QSTileResSw;
import com.brabetra.gmh.ui.resoqs.ResolutionQsActivity;

import dev.oneuiproject.oneui.widget.SwitchItemView;

import app.mirafen.TaskDispatcher;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchCheckedHandler implements Function2 {
    public final SwitchItemView switchItemView;
    /**
     * Title shown while the switch is checked; uncheckedTitle is shown otherwise.
     */
    public final String checkedTitle;
    public final String uncheckedTitle;
    public final ResolutionQsActivity activity;

    public SwitchCheckedHandler(SwitchItemView switchItemView, String str, String str2, ResolutionQsActivity resolutionQsActivity) {
        this.switchItemView = switchItemView;
        this.checkedTitle = str;
        this.uncheckedTitle = str2;
        this.activity = resolutionQsActivity;
    }

    /**
     * Arguments are unboxed only as casts: a non-Integer first or non-Boolean second argument, or
     * a null, throws, but their values are not used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        ((Integer) obj).intValue();
        ((Boolean) obj2).booleanValue();
        SwitchItemView switchItemView = this.switchItemView;
        // The checked state is read from the view's i field; both reads happen back to back on the
        // calling thread, so the title and the dispatched state agree.
        CompoundButton compoundButton = switchItemView.i;
        // For example, a checked switch gets checkedTitle and dispatches true.
        if (compoundButton.isChecked()) {
            str = this.checkedTitle;
        } else {
            str = this.uncheckedTitle;
        }
        switchItemView.setTitle(str);
        QsTileViewModel viewModel = this.activity.getViewModel();
        boolean isChecked = compoundButton.isChecked();
        // The view model's scope keeps the dispatch running after the callback returns, until the
        // view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TaskDispatcher(viewModel, QSTileResSw.class, isChecked, null, 1));
        return Unit.INSTANCE;
    }
}
