package battery;

import android.content.Context;
import android.provider.Settings;
import android.widget.Toast;

public final class BatteryHelper {
    private BatteryHelper() {
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    /** True when one of this app's accessibility services is enabled in Secure settings. */
    public static boolean hasAccess(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        String prefix = context.getPackageName() + "/";
        for (String service : enabled.split(":")) {
            if (service.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
