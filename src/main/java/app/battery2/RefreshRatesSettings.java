package app.battery2;

import android.content.Context;

/** The same settings under the name the service-side controllers use. */
public final class RefreshRatesSettings extends RefreshRateSettings {
    public RefreshRatesSettings(Context context) {
        super(context);
    }
}
