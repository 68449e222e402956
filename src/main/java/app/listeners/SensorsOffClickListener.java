/*
 * Handles clicks on the sensors-off config screen: kind 0 opens the panel held in the activity's
 * prefs field, and any other kind passes the activity to SensorsOffUtils.launch.
 */
package app.listeners;

import android.view.View;

import app.battery2.SensorManagerHolder;
import app.battery2.SensorsOffUtils;

import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetSensorOff;

public final class SensorsOffClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityConfigSetSensorOff activity;

    public SensorsOffClickListener(ActivityConfigSetSensorOff activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int defaultState = ActivityConfigSetSensorOff.DEFAULT_STATE;
                SensorManagerHolder panelManager = activity.prefs;
                // throwUninitializedPropertyAccessException always throws, so a click that arrives
                // before prefs is set fails here and never reaches showPanel.
                if (panelManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sensorsOffPanelManager");
                    throw null;
                }
                panelManager.showPanel();
                return;
            }
            default: {
                int defaultState = ActivityConfigSetSensorOff.DEFAULT_STATE;
                SensorsOffUtils.launch(activity);
                return;
            }
        }
    }
}
