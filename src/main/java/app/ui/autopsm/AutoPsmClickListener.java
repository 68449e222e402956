/*
 * One listener class serves two actions on AutoPsmActivity, chosen by mode. Mode 0 opens the
 * battery saver settings through BatteryTileHelper. Any other value shows a new PsmDialog on the
 * activity's fragment manager, with no tag.
 */
package app.ui.autopsm;

import android.view.View;

import com.brabetra.gmh.ui.psmso.AutoPsmActivity;

import app.battery2.BatteryTileHelper;

public final class AutoPsmClickListener implements View.OnClickListener {

    public final int mode;

    public final AutoPsmActivity activity;

    public AutoPsmClickListener(AutoPsmActivity autoPsmActivity, int i) {
        this.mode = i;
        this.activity = autoPsmActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BatteryTileHelper.openBatterySaverSettings(this.activity);
                break;
            default:
                new PsmDialog().show(this.activity.getSupportFragmentManager(), null);
                break;
        }
    }
}
