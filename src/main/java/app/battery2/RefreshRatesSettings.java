package app.battery2;

import android.content.Context;

/** The same settings under the name the service-side controllers use. */
public final class RefreshRatesSettings extends RefreshRateSettings {
    public RefreshRatesSettings(Context context) {
        super(context);
    }

    /** The screen-off Hz engine's names (DelayedUpdateTask): the refresh-rate mode, and the rate range as max, min. */
    public final void setMode(int mode) {
        setRefreshMode(mode);
    }

    public final void setRefreshRate(float maxRefreshRate, float minRefreshRate) {
        setRefreshRates(maxRefreshRate, minRefreshRate);
    }
}
