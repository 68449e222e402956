/*
 * One Function2 class serves several switch callbacks: kind picks the branch, and first and second
 * hold the objects that branch casts them to. invoke ignores its first argument. Kinds 0, 2, 3, 4
 * and 5 use the Boolean second argument, while 1, 6, 7 and the default read the switch's i field
 * instead. Most branches launch work on the matching view model's viewModelScope with default
 * start, and every branch returns Unit.INSTANCE. Objects that do not match the kind fail with a
 * ClassCastException.
 */
package app.qstile.reorder;

import app.listeners.live.ToggleLambda;

import androidx.lifecycle.ViewModelKt;

import android.graphics.Color;

import androidx.appcompat.widget.SeslSeekBar;

import app.mirafen.BatteryMonitorTask;
import app.mirafen.MiraFenTimePickerDialog;
import app.mirafen.BatteryTileViewModel;
import app.mirafen.TaskDispatcher;

import app.binding.ChargeLimitBinding;

import app.prefs.ResoWithState;

import app.profiles.ShortcutUiState;

import app.qstile.QsTileViewModel;

import app.qstile2.QsTilesModel;

import app.brimeno.DisplayProfilesViewModel;

import app.netspeed.ui.NetSpeedViewModel;

import app.ui.holder.DozeWhiteListAdapter;

import app.doze2.DozeWhiteAppToggleCallback;

import app.backup.ChangeType;
import app.backup.SystemWhitelistApp;

import app.ui.holder.AppViewHolder;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;
import com.brabetra.gmh.ui.hzmntr.HzMntrActivity;
import com.brabetra.gmh.ui.netspeed.NetSpeedActivity;
import com.brabetra.gmh.ui.mirafen.MiraFenActivity;
import com.brabetra.gmh.ui.qstiles.QSTileHzMntr;
import com.brabetra.gmh.ui.qstiles.QSTileMinMaxHz;
import com.brabetra.gmh.ui.qstiles.QSTileNetSpeed;
import com.brabetra.gmh.ui.qstiles.QSTileProtect;
import com.brabetra.gmh.ui.resoqs.ResolutionQsActivity;

import dev.oneuiproject.oneui.widget.SwitchItemView;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.hierarchy.e0_2;
import app.ui.hierarchy.TooltipPosition;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ToggleListener implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ToggleListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object position, Object value) {
        // first becomes fourth and second becomes third, so in each branch "fourth" is the object
        // passed first to the constructor.
        int arg = kind;
        Object third = second;
        Object fourth = first;
        switch (arg) {
            case 0: {
                ReorderViewHolder holder = (ReorderViewHolder) fourth;
                ReorderController adapter = (ReorderController) third;
                Boolean boolValue = (Boolean) value;
                // While ReorderViewHolder.bind sets the switch, updating is true and the change is
                // skipped, so rebinding never shifts enabledCount.
                if (!holder.updating) {
                    // This keeps the count that holders compare with maxEnabled. With a max of 3
                    // and 2 enabled, checking a row makes 3, and unchecked rows bound after that
                    // are disabled.
                    adapter.enabledCount += boolValue.booleanValue() ? 1 : -1;
                    // This runs after the count changes and before the listener, passing
                    // ENABLED_STATE with 0 and adapter.a().
                    adapter.h(0, adapter.a(), StateFlag.ENABLED_STATE);
                    ToggleLambda listener = adapter.listener;
                    if (listener != null) {
                        // The item is looked up at the holder's current binding position from d(),
                        // so it follows any reordering done by drags.
                        ShortcutUiState item = (ShortcutUiState) adapter.t(holder.d());
                        listener.j(item.shortcut.id, boolValue);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MiraFenActivity activity = (MiraFenActivity) fourth;
                SwitchItemView switchItem = (SwitchItemView) third;
                BatteryTileViewModel viewModel = (BatteryTileViewModel) activity.viewModel.getValue();
                // The state comes from the switch itself rather than from the value argument.
                boolean isChecked = switchItem.i.isChecked();
                // The last argument differs per call site: 0 here, and 2, 5, 6 and 9 in the
                // branches below.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskDispatcher(viewModel, QSTileProtect.class, isChecked, null, 0));
                return Unit.INSTANCE;
            }
            case 2: {
                MiraFenActivity activity = (MiraFenActivity) fourth;
                ChargeLimitBinding binding = (ChargeLimitBinding) third;
                boolean checked = ((Boolean) value).booleanValue();
                BatteryTileViewModel viewModel = (BatteryTileViewModel) activity.viewModel.getValue();
                // The monitor task is launched whether the switch is turned on or off; only
                // turning it on builds the e0_2 helper below.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BatteryMonitorTask(0, viewModel, null, checked));
                if (checked) {
                    SeslSeekBar slider = (SeslSeekBar) binding.passThruLimitSlider;
                    String string = activity.getString(R.string.pass_thru_threshold_info);
                    int color = Color.parseColor("#AE000000");
                    // The helper is configured before e0_2.m is called with
                    // TooltipPosition.BOTTOM_LEFT. It is also kept on activity.layoutHelper, so
                    // the activity holds a reference to it.
                    e0_2 layoutHelper = new e0_2(slider);
                    layoutHelper.i(false);
                    layoutHelper.n = color;
                    layoutHelper.R = string;
                    activity.layoutHelper = layoutHelper;
                    e0_2.m(layoutHelper, TooltipPosition.BOTTOM_LEFT);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ChargeLimitBinding binding = (ChargeLimitBinding) fourth;
                MiraFenTimePickerDialog dialog = (MiraFenTimePickerDialog) third;
                boolean checked = ((Boolean) value).booleanValue();
                ((SeslSeekBar) binding.passThruLimitSlider).setEnabled(checked);
                // The slider and its value label follow the switch together, so turning it off
                // leaves both disabled.
                binding.passThruLimitValue.setEnabled(checked);

                if (checked) {
                    SeslSeekBar slider = (SeslSeekBar) binding.passThruLimitSlider;
                    // Example: startMinutes 90, threshold 80 and a min-slider progress of 15 give
                    // min(90, 75), so the progress is set to 75.
                    int startMin = dialog.startMinutes;
                    int currLimit = binding.miraFenMinSlider.getProgress();
                    // clamp so it's never above (threshold-20) + currentLimit
                    slider.setProgress(Math.min(startMin, (dialog.threshold - 20) + currLimit));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ResolutionQsActivity activity = (ResolutionQsActivity) fourth;
                ResoWithState item = (ResoWithState) third;
                boolean checked = ((Boolean) value).booleanValue();
                int flag = ResolutionQsActivity.defaultValue;
                String reso = item.reso.toString();
                QsTileViewModel viewModel = activity.getViewModel();
                // The dispatcher gets !checked, the opposite of the switch state, together with
                // item.reso as a string.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskDispatcher(viewModel, reso, !checked, null, 2));
                return Unit.INSTANCE;
            }
            case 5: {
                ViewHolder holder = (AppViewHolder) fourth;
                DozeWhiteListAdapter adapter = (DozeWhiteListAdapter) third;

                Boolean boolValue = (Boolean) value;

                if(holder.c()!=-1) {
                    SystemWhitelistApp uiState = (SystemWhitelistApp) adapter.l.f.get(holder.c());
                    // The listener fires only when the new value differs from whether the entry is
                    // marked ADDED. An ADDED entry switched on is unchanged and skipped; an ADDED
                    // entry switched off is reported.
                    if ((uiState.change == ChangeType.ADDED) != boolValue) {//toggled
                        DozeWhiteAppToggleCallback listener = adapter.listener;
                        if (listener!=null) {
                            listener.onToggled(uiState, holder.c(), boolValue);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                BrimeNoActivity activity = (BrimeNoActivity) fourth;
                SwitchItemView switchItem = (SwitchItemView) third;
                int flag = BrimeNoActivity.NO_FLAGS;
                DisplayProfilesViewModel viewModel2 = activity.getViewModel();
                boolean isChecked2 = switchItem.i.isChecked();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskDispatcher(viewModel2, QSTileMinMaxHz.class, isChecked2, null, 5));
                return Unit.INSTANCE;
            }
            case 7: {
                HzMntrActivity activity = (HzMntrActivity) fourth;
                SwitchItemView switchItem = (SwitchItemView) third;
                int flag = HzMntrActivity.DEFAULT_FLAG;
                QsTilesModel viewModel3 = activity.getViewModel();
                boolean isChecked3 = switchItem.i.isChecked();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskDispatcher(viewModel3, QSTileHzMntr.class, isChecked3, null, 6));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 7 lands here and is handled as the network speed screen
            // with QSTileNetSpeed.
            default:
                NetSpeedActivity activity5 = (NetSpeedActivity) fourth;
                SwitchItemView switchItem5 = (SwitchItemView) third;
                int flag5 = NetSpeedActivity.DEFAULT_FLAG;
                NetSpeedViewModel viewModel5 = activity5.getViewModel();
                boolean isChecked5 = switchItem5.i.isChecked();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskDispatcher(viewModel5, QSTileNetSpeed.class, isChecked5, null, 9));
                return Unit.INSTANCE;
        }
    }
}
