package settings;

import android.content.Context;

/** The donation receiver's settings handle; it holds no purchase state (DonationRepository answers that). */
public final class DonationSettings {
    public final Context context;

    public DonationSettings(Context context) {
        this.context = context;
    }
}
