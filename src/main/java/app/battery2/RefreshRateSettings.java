package app.battery2;

import android.content.Context;

/**
 * Refresh-rate settings as the rate controllers see them: the device's refresh-rate mode and the
 * peak/min rates, written through the vendor-aware {@link RefreshRateController}.
 */
public class RefreshRateSettings {
    public final RefreshRateController settings;

    public RefreshRateSettings(Context context) {
        this.settings = new RefreshRateController(context);
    }

    public final int getRefreshRateMode() {
        return settings.getRefreshRateMode();
    }

    public final void setRefreshMode(int mode) {
        settings.setRefreshMode(mode);
    }

    public final int currentMode() {
        return getRefreshRateMode();
    }

    /** Switches only when the mode differs from the current one. */
    public final void switchMode(int mode) {
        if (getRefreshRateMode() != mode) {
            setRefreshMode(mode);
        }
    }

    public final void setRefreshRates(float maxRefreshRate, Float minRefreshRate) {
        settings.applyRefreshRate(maxRefreshRate, minRefreshRate);
    }

    public final float getPeakRefreshRate() {
        return settings.getPeakRefreshRate();
    }
}
