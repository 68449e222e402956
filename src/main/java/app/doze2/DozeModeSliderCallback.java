/*
 * Two-argument callbacks for DozeModeActivity's slider. Each receives an Integer and a Boolean and
 * returns Unit.
 */
package app.doze2;

import androidx.appcompat.widget.SeslSeekBar;

import com.brabetra.gmh.ui.dozemod.DozeModeActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DozeModeSliderCallback implements kotlin.jvm.functions.Function2 {

    public final DozeModeActivity activity;
    public final int mode;

    public DozeModeSliderCallback(DozeModeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                boolean fromUser0 = ((Boolean) p2).booleanValue();
                int unused0 = ((Integer) p1).intValue();
                // When the flag is true, scheduleDoze gets 0. Otherwise it gets the seek bar's
                // progress times ten, so progress 6 schedules 60.
                if (fromUser0) {
                    activity.getViewModel().scheduleDoze(0);
                } else {
                    DozeController controller0 = activity.getViewModel();
                    controller0.scheduleDoze(((SeslSeekBar) activity.binding.seekBar).getProgress() * 10);
                }
                return Unit.INSTANCE;
            default:
                boolean dismiss1 = ((Boolean) p2).booleanValue();
                int unused1 = ((Integer) p1).intValue();
                final DozeController controller = activity.getViewModel();
                // DozeStateJob runs in the view model's scope, so it is cancelled when that view
                // model is cleared, not when the activity is. The Boolean is passed as its second
                // argument.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(controller), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DozeStateJob(controller, dismiss1, null, 1));
                return Unit.INSTANCE;
        }
    }
}
