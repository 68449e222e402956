/*
 * Handles a Boolean outcome for one of the screen-off switches, picked by mode: 0 the sensors-off
 * switch, 1 the secondary option switch, any other mode the primary option switch. A false outcome
 * unchecks the matching switch. A true outcome launches a PermissionsSyncJob with true in the view
 * model scope, except that mode 0 first consults the sensors panel state. ScreenOffToggleListener
 * builds these instances when a switch is turned on and passes them to updateState.
 */
package app.rates;

import android.provider.Settings;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff;

import app.battery2.SensorManagerHolder;
import app.mirafen.MiraFenIntentClickListener;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScreenOffCheckListener implements Function1 {
    /**
     * Job indexes used for a true outcome: mode 0 launches index 1, mode 1 index 2, any other mode
     * index 0.
     */
    public final int mode;
    public final FragmentScreenOff fragment;

    public ScreenOffCheckListener(FragmentScreenOff fragmentScreenOff, int i) {
        this.mode = i;
        this.fragment = fragmentScreenOff;
    }

    @Override
    public final Object invoke(Object obj) {
        KProperty[] delegatedProperties;
        int mode = this.mode;
        FragmentScreenOff fragmentScreenOff = this.fragment;
        // Unboxing throws NullPointerException if obj is null, and the cast throws
        // ClassCastException if obj is not a Boolean.
        boolean booleanValue = (Boolean) obj;
        switch (mode) {
            case 0: {
                delegatedProperties = FragmentScreenOff.delegatedProperties;
                Unit unit;
                if (!booleanValue) {
                    fragmentScreenOff.getBinding().sensorsOffSwitch.setChecked(false);
                    unit = Unit.INSTANCE;
                } else {
                    SensorManagerHolder sensorManagerHolder = fragmentScreenOff.getSettingsHelper();
                    // A missing SensorManagerHolder throws UninitializedPropertyAccessException
                    // naming sensorsOffPanelManager instead of returning.
                    if (sensorManagerHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sensorsOffPanelManager");
                        throw null;
                    }
                    // The panel state has three outcomes. TRUE launches job index 1. FALSE
                    // unchecks the switch and shows a snackbar with so_location_info and a
                    // ScreenOffOptionListener action. Null unchecks it and shows setup guidance.
                    Boolean c = sensorManagerHolder.getPanelState();
                    if (Intrinsics.areEqual(c, Boolean.TRUE)) {
                        PermissionsViewModel viewModel = fragmentScreenOff.getViewModel();
                        // The job runs in the view model scope, so it outlives the fragment's view
                        // but is cancelled when the view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionsSyncJob(viewModel, true, null, 1));
                        unit = Unit.INSTANCE;
                    } else if (Intrinsics.areEqual(c, Boolean.FALSE)) {
                        fragmentScreenOff.getBinding().sensorsOffSwitch.setChecked(false);
                        String p = fragmentScreenOff.p(R.string.so_location_info);
                        Intrinsics.checkNotNullExpressionValue(p, "getString(...)");
                        app.ui.snackbar.Snackbars.Bar snackbar = app.ui.snackbar.Snackbars.snackbar(fragmentScreenOff.O().findViewById(android.R.id.content), p, -1, 0);
                        snackbar.setAction(new ScreenOffOptionListener(fragmentScreenOff, 0));
                        snackbar.show();
                        unit = Unit.INSTANCE;
                    } else {
                        if (c != null) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        fragmentScreenOff.getBinding().sensorsOffSwitch.setChecked(false);
                        // Developer options count as enabled only when the global setting is
                        // exactly the string "1"; a missing setting reads as null and counts as
                        // off.
                        boolean b = Intrinsics.areEqual(Settings.Global.getString(fragmentScreenOff.P().getContentResolver(),
                                "development_settings_enabled"), "1");
                        // The dev_opt_setup_info text is appended only when developer options are
                        // off. With the setting at "0", for example, the message is
                        // sensor_off_setup_info followed by dev_opt_setup_info. The same flag b is
                        // passed to the snackbar action.
                        String sb = new StringBuilder().append(fragmentScreenOff.p(R.string.sensor_off_setup_info))
                                .append(!b ? fragmentScreenOff.p(R.string.dev_opt_setup_info) : "").toString();
                        app.ui.snackbar.Snackbars.Bar snackbar2 = app.ui.snackbar.Snackbars.snackbar(fragmentScreenOff.O().findViewById(android.R.id.content), sb, -1, 0);
                        snackbar2.setAction(new MiraFenIntentClickListener(1, fragmentScreenOff, b));
                        snackbar2.show();
                        unit = Unit.INSTANCE;
                    }
                }
                return unit;
            }
            case 1:
                delegatedProperties = FragmentScreenOff.delegatedProperties;
                if (booleanValue) {
                    PermissionsViewModel viewModel2 = fragmentScreenOff.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionsSyncJob(viewModel2, true, null, 2));
                } else {
                    fragmentScreenOff.getBinding().secondaryOptionSwitch.setChecked(false);
                }
                return Unit.INSTANCE;
            default:
                delegatedProperties = FragmentScreenOff.delegatedProperties;
                if (booleanValue) {
                    PermissionsViewModel viewModel3 = fragmentScreenOff.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionsSyncJob(viewModel3, true, null, 0));
                } else {
                    fragmentScreenOff.getBinding().primaryOptionSwitch.setChecked(false);
                }
                return Unit.INSTANCE;
        }
    }
}
