/*
 * Callback for MiraFenActivity whose argument type depends on mode. Mode 0 takes an IBinder and
 * calls setShizukuIcon(true) only when it is null. Mode 1 takes a Boolean and passes
 * setShizukuIcon a value from the root check and that Boolean. Any other mode takes a Boolean:
 * true launches BatteryMonitorTask variant 2 in the view model scope, and false unchecks the
 * toolbar's switch bar. Each mode returns Unit.
 */
package app.mirafen;

import android.os.IBinder;

import com.brabetra.gmh.ui.mirafen.MiraFenActivity;

import com.brabetra.gmh.ui.mirafen.BrimeNoNormBinding;

import dev.oneuiproject.oneui.layout.ToolbarLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import app.battery2.RootShell;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MiraFenStateCallback implements Function1 {
    public final int mode;
    public final MiraFenActivity activity;

    public MiraFenStateCallback(int mode, MiraFenActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        int mode = this.mode;
        boolean fallback = false;
        MiraFenActivity activity = this.activity;
        switch (mode) {
            case 0: {
                IBinder binder = (IBinder) p0;
                int defaultFlag = MiraFenActivity.DEFAULT_FLAG;
                Objects.toString(binder);
                // A non-null binder leaves the icon as it is; only mode 1 can pass false.
                if (binder == null) {
                    activity.setShizukuIcon(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean booleanValue = (Boolean) p0;
                int defaultFlag = MiraFenActivity.DEFAULT_FLAG;
                // Example: a rooted device gives false whatever the value. On a device that is not
                // rooted, false gives true and true gives false.
                activity.setShizukuIcon(!RootShell.isRooted() && !booleanValue ? true : fallback);
                return Unit.INSTANCE;
            }
            default: {
                // Unboxing throws if the argument is null.
                if ((Boolean) p0) {
                    BatteryTileViewModel value = (BatteryTileViewModel)
                            activity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BatteryMonitorTask(2, value, null, true));
                } else {
                    BrimeNoNormBinding binding = activity.binding;
                    if (binding != null) {
                        ToolbarLayout subSwitch = (ToolbarLayout) binding.rsHzPsm;
                        // On false the switch bar is unchecked, so it does not stay on while the
                        // task is not launched.
                        subSwitch.getSwitchBar().setChecked(false);
                    } else {
                        // Throws if the activity's binding has not been set yet, so this must not
                        // run before the layout is bound.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
