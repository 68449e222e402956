/*
 * Handles clicks on the network speed screen's controls, choosing the action by an index fixed at
 * construction. Index 0 passes the switch state, the tile class, an icon and a label to
 * ActivityLauncher. Indexes 1 and 2 start a coroutine in the view model's scope carrying the byte-
 * or bit-per-second unit. Indexes 3 to 5 select the download, upload or total stream on the view
 * model. Any other index opens the system settings data usage screen.
 */
package app.netspeed.ui;

import app.battery2.DeviceFlags;
import app.doze2.ValueFactory;
import app.prefs.NetworkSpeedUnit;
import app.prefs.StreamKind;
import launcher.ActivityLauncher;
import app.worker.CoroutineBlock;
import androidx.lifecycle.ViewModelKt;

import android.content.Intent;
import android.view.View;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.netspeed.NetSpeedActivity;
import com.brabetra.gmh.ui.qstiles.QSTileNetSpeed;

import dev.oneuiproject.oneui.widget.SwitchItemView;


public final class NetSpeedClickListener implements View.OnClickListener {

    public final int index;
    public final NetSpeedActivity activity;

    public NetSpeedClickListener(NetSpeedActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NetSpeedActivity ctx = this.activity;
        switch (index) {
            case 0:
                // A view that is not a SwitchItemView counts as checked, so the tile action
                // receives true.
                boolean isChecked = (view instanceof SwitchItemView)
                        ? ((SwitchItemView) view).i.isChecked()
                        : true;
                ValueFactory callback = new ValueFactory(29);
                ActivityLauncher.launch(activity, isChecked, QSTileNetSpeed.class, R.drawable.ic_gmh_notif_netspeed_12, R.string.nsi, callback);
                break;
            case 1:
                NetSpeedViewModel viewModel = ctx.getViewModel();
                // The coroutine is launched in the view model's scope with the default start mode,
                // so it is scheduled at once and cancelled when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new CoroutineBlock(viewModel, NetworkSpeedUnit.BYTE_PER_SEC, null, 29)
                );
                break;
            case 2:
                NetSpeedViewModel viewModel2 = ctx.getViewModel();
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new CoroutineBlock(viewModel2, NetworkSpeedUnit.BIT_PER_SEC, null, 29)
                );
                break;
            case 3:
                ctx.getViewModel().selectStream(StreamKind.DOWNSTREAM);
                break;
            case 4:
                ctx.getViewModel().selectStream(StreamKind.UPSTREAM);
                break;
            case 5:
                ctx.getViewModel().selectStream(StreamKind.TOTAL_STREAM);
                break;
            default:
                // data usage
                try {
                    // The settings app's data usage activity is targeted by explicit class name,
                    // so startActivity throws if that activity does not exist on the device.
                    Intent intent = new Intent();
                    intent.setClassName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity");
                    ctx.startActivity(intent);
                } catch (Throwable ignore) {
                    // The fallback activity is tried only when DeviceFlags.isOnePlus is set. On
                    // other devices the failure is dropped and the click does nothing.
                    if (DeviceFlags.isOnePlus) {
                        Intent intent = new Intent();
                        intent.setClassName("com.android.settings", "com.android.settings.Settings$OPDataUsageSummaryActivity");
                        intent.setFlags(268435456);
                        ctx.startActivity(intent);
                    }
                }
        }

    }
}
