/*
 * Click handler for three DozeModeActivity buttons, chosen by mode. Mode 0 opens the system
 * battery-optimization settings, mode 1 opens the whitelist screen and any other value opens the
 * doze history screen.
 */
package app.doze2;

import android.content.Intent;
import android.view.View;

import app.battery2.RootShell;
import repository.ProBatRepository;

import com.brabetra.gmh.ui.dozemod.DozeHistoryActivity;
import com.brabetra.gmh.ui.dozemod.DozeModeActivity;
import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity;

public final class DozeModeClickListener implements View.OnClickListener {

    public final DozeModeActivity activity;
    public final int mode;

    public DozeModeClickListener(DozeModeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intent intent0 = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                activity.startActivity(intent0);
                return;
            case 1:
                ProBatRepository dozeHelper0 = activity.dozeHelper;
                // getClass() throws a NullPointerException here if dozeHelper is null.
                dozeHelper0.getClass();
                // On a rooted device the screen opens directly. Otherwise the same navigation is
                // wrapped in DozeModeNavigation and handed to runWithPermission, which decides
                // when it runs.
                if (RootShell.isRooted()) {
                    activity.startActivity(new Intent(activity, DozeWhiteActivity.class));
                } else {
                    DozeModeActivity activity0 = activity;
                    dozeHelper0.runWithPermission(new DozeModeNavigation(activity0, 0));
                }
                return;
            default:
                ProBatRepository dozeHelper1 = activity.dozeHelper;
                dozeHelper1.getClass();
                if (RootShell.isRooted()) {
                    activity.startActivity(new Intent(activity, DozeHistoryActivity.class));
                } else {
                    DozeModeActivity activity1 = activity;
                    // Navigation mode 1 targets DozeHistoryActivity, matching this button.
                    dozeHelper1.runWithPermission(new DozeModeNavigation(activity1, 1));
                }
                return;
        }
    }
}
