/*
 * Click handler for the keep-mode screen that opens the battery saver settings, using the given
 * activity as the context.
 */
package telvatec;

import android.view.View;

import app.battery2.BatteryTileHelper;

import com.brabetra.gmh.ui.kms.KeepModeActivity;

public final class KeepModeClickListener implements View.OnClickListener {

    public final int kind;
    public final KeepModeActivity activity;

    public KeepModeClickListener(KeepModeActivity keepModeActivity, int i) {
        this.kind = i;
        this.activity = keepModeActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        KeepModeActivity keepModeActivity = this.activity;
        // Kind 0 and every other kind take the same action. Reading classInit only touches the
        // activity class before the settings are opened.
        switch (i) {
            case 0:
                int i2 = KeepModeActivity.classInit;
                BatteryTileHelper.openBatterySaverSettings(keepModeActivity);
                return;
            default:
                int i3 = KeepModeActivity.classInit;
                BatteryTileHelper.openBatterySaverSettings(keepModeActivity);
                return;
        }
    }

}
