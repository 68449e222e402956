/*
 * Determines at construction whether the app holds WRITE_SECURE_SETTINGS, and otherwise tries to
 * grant it through a root shell. The outcome is published through a StateFlow that starts false.
 */
package app.prefs;

import android.content.Context;
import android.os.Process;
import app.battery2.RootShell;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Checks whether the app holds WRITE_SECURE_SETTINGS and otherwise tries to grant it through a root shell.
 */
public final class WriteSecureSettingsChecker {
    public final Context context;

    public final MutableStateFlow permissionState;

    /**
     * Read-only view of permissionState for observers.
     */
    public final StateFlow permissionFlow;

    public WriteSecureSettingsChecker(Context context) {
        this.context = context;

        this.permissionState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

        this.permissionFlow = FlowKt.asStateFlow(this.permissionState);

        Object current;
        boolean newHasAccess;
        // compareAndSet loop: if the value changed between the read and the write, the check runs
        // again, and so may the shell command.
        do {
            current = this.permissionState.getValue();
            newHasAccess = false;
            // 0 is PackageManager.PERMISSION_GRANTED, so a granted permission skips the shell
            // entirely.
            if (this.context.checkPermission("android.permission.WRITE_SECURE_SETTINGS", Process.myPid(), Process.myUid()) == 0) {
                newHasAccess = true;
            } else {
                try {
                    // A throw from the shell is swallowed and leaves newHasAccess false, so the
                    // published state stays false.
                    newHasAccess = RootShell.runCommand("pm grant com.brabetra.gmh android.permission.WRITE_SECURE_SETTINGS");
                } catch (Throwable ignored) {
                }
            }
        } while (!this.permissionState.compareAndSet(current, newHasAccess));

    }

}
