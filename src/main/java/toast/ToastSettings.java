package toast;

import android.widget.Toast;

/** Display length used for the app's short notices. */
public final class ToastSettings {
    public static int mode = Toast.LENGTH_SHORT;

    private ToastSettings() {
    }
}
