/*
 * Reacts to a user flipping one of the screen-off switches. Turning a switch off launches a
 * PermissionsSyncJob with false straight away. Turning it on is first routed through
 * fragmentScreenOff.updateState with the ScreenOffCheckListener for the same switch, which either
 * launches the job with true or unchecks the switch. Any mode other than 0 to 2 skips that step
 * and sends the new checked value straight to job index 3.
 */
package app.rates;

import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff;

import androidx.lifecycle.ViewModelKt;
import dev.oneuiproject.oneui.widget.SwitchItemView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScreenOffToggleListener implements Function2<SwitchItemView, Boolean, Unit> {
    public final int mode;
    public final FragmentScreenOff fragment;

    public ScreenOffToggleListener(FragmentScreenOff fragmentScreenOff, int i) {
        this.mode = i;
        this.fragment = fragmentScreenOff;
    }

    @Override
    public final Unit invoke(SwitchItemView obj, Boolean obj2) {
        int mode = this.mode;
        FragmentScreenOff fragmentScreenOff = this.fragment;
        boolean booleanValue = (Boolean) obj2;
        KProperty[] delegatedProperties = FragmentScreenOff.delegatedProperties;
        PermissionsViewModel viewModel;
        // Pairs stay consistent across both classes: mode 0 uses job index 0 and check mode 2,
        // mode 1 uses index 2 and check mode 1, and mode 2 uses index 1 and check mode 0. For
        // example, turning mode 2's switch on hands ScreenOffCheckListener mode 0 to updateState,
        // and that listener's true path launches index 1, the same index used here when the switch
        // is turned off.
        switch (mode) {
            case 0:
                if (!booleanValue) {
                    viewModel = fragmentScreenOff.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionsSyncJob(viewModel, false, null, 0));
                } else {
                    fragmentScreenOff.updateState(new ScreenOffCheckListener(fragmentScreenOff, 2));
                }
                return Unit.INSTANCE;
            case 1:
                if (!booleanValue) {
                    viewModel = fragmentScreenOff.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionsSyncJob(viewModel, false, null, 2));
                } else {
                    fragmentScreenOff.updateState(new ScreenOffCheckListener(fragmentScreenOff, 1));
                }
                return Unit.INSTANCE;
            case 2:
                if (booleanValue) {
                    fragmentScreenOff.updateState(new ScreenOffCheckListener(fragmentScreenOff, 0));
                } else {
                    viewModel = fragmentScreenOff.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionsSyncJob(viewModel, false, null, 1));
                }
                return Unit.INSTANCE;
            default:
                viewModel = fragmentScreenOff.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionsSyncJob(viewModel, booleanValue, null, 3));
                return Unit.INSTANCE;
        }
    }
}
