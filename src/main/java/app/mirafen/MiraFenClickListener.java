/*
 * Handles a click for MiraFenActivity in one of two ways, chosen by mode. Mode 0 shows battery
 * info directly on a rooted device. Otherwise it hands a MiraFenThunk of mode 4 to the activity's
 * ProBatRepository through runWithPermission. Any other mode launches the QSTileProtect class
 * through ActivityLauncher with the pro bat icon and label.
 */
package app.mirafen;

import app.listeners.ValueMapper;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.mirafen.MiraFenActivity;
import com.brabetra.gmh.ui.qstiles.QSTileProtect;

import launcher.ActivityLauncher;

import repository.ProBatRepository;

import app.battery2.RootShell;

public final class MiraFenClickListener implements android.view.View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 for the battery info path, and any other value for the
     * launch.
     */
    public final int mode;
    public final MiraFenActivity activity;

    public MiraFenClickListener(int mode, MiraFenActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.mode) {
            case 0: {
                int defaultFlag = MiraFenActivity.DEFAULT_FLAG;
                MiraFenActivity activity = this.activity;
                ProBatRepository permissionRequester = activity.permissionRequester;
                // The root check comes first, so a rooted device never goes through
                // runWithPermission.
                if (RootShell.isRooted()) {
                    activity.showBatteryInfo();
                } else {
                    permissionRequester.runWithPermission(new MiraFenThunk(4, activity));
                }
                return;
            }
            default: {
                ValueMapper mapper = new ValueMapper(7);
                ActivityLauncher.launch(this.activity, true, QSTileProtect.class,
                        R.drawable.ic_pro_bat, R.string.pro_bat_mod, mapper);
            }
        }
    }
}
