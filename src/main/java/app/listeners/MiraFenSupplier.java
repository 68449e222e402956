/*
 * Supplies values for the settings activity, chosen by which: two checks on whether a limit is
 * available, a can-save flag, and the three seek bar listeners bound to the same activity.
 */
package app.listeners;

import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetMiraFen;

import kotlin.jvm.functions.Function0;

import system.DeviceAccess;

public final class MiraFenSupplier implements Function0 {
    public final int which;
    public final ActivityConfigSetMiraFen activity;

    public MiraFenSupplier(ActivityConfigSetMiraFen activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int which = this.which;
        boolean z = true;
        ActivityConfigSetMiraFen activity = this.activity;
        switch (which) {
            case 0:
                {
                    // True when the lower limit is enabled; otherwise the result is
                    // DeviceAccess.isGranted(). The result of the extra getSettings call is
                    // discarded.
                    if (!activity.getSettings().lowerLimitEnabled) {
                        activity.getSettings();
                        if (!DeviceAccess.isGranted()) {
                            z = false;
                        }
                    }
                    return z;
                }
            case 1:
                {
                    // Same rule as case 0, applied to the upper limit flag.
                    if (!activity.getSettings().upperLimitEnabled) {
                        activity.getSettings();
                        if (!DeviceAccess.isGranted()) {
                            z = false;
                        }
                    }
                    return z;
                }
            case 2:
                return activity.getSettings().canSave();
            case 3:
                return new UpperLevelListener(activity);
            case 4:
                return new MiddleLevelListener(activity);
            default:
                // Any which other than 0 to 4, including 5, yields a lower-bar listener.
                return new LowerLevelListener(activity);
        }
    }
}
