package app.prefs;

import android.content.Context;
import android.os.Process;
import app.battery2.RootShell;

/**
 * Checks whether the app holds WRITE_SECURE_SETTINGS and otherwise tries to grant it through a root shell.
 */
public final class WriteSecureSettingsChecker {
    public final Context context;

    public final nh.z0_2 permissionState;

    public final nh.k0_2 permissionFlow;

    public WriteSecureSettingsChecker(Context context) {
        this.context = context;

        // Starts as false until the loop below stores the checked result.
        this.permissionState = nh.o0_2.a(Boolean.FALSE);

        this.permissionFlow = new nh.k0_2(this.permissionState);

        Object current;
        boolean newHasAccess;
        // Repeats until permissionState.i accepts the value read and the new result; each pass
        // reruns the check and, if needed, the root command.
        do {
            current = this.permissionState.j();
            newHasAccess = false;
            // 0 is PackageManager.PERMISSION_GRANTED; only when it is not granted is the root
            // grant attempted.
            if (this.context.checkPermission("android.permission.WRITE_SECURE_SETTINGS", Process.myPid(), Process.myUid()) == 0) {
                newHasAccess = true;
            } else {
                try {
                    newHasAccess = RootShell.runCommand("pm grant com.example.gmh android.permission.WRITE_SECURE_SETTINGS");
                } catch (Throwable ignored) {
                }
            }
        } while (!this.permissionState.i(current, newHasAccess));

    }

}
