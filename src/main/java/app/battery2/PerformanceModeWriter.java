/*
 * Reads and writes Android global settings tied to a device performance restriction. One method
 * reports whether every refresh-rate setting it checks is switched off. The other writes the
 * restriction flag. Both depend on DeviceFlags.supportsPerformanceRestriction, and the writer also
 * needs WRITE_SECURE_SETTINGS to be granted to the calling process.
 */
package app.battery2;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

import kotlin.jvm.internal.Intrinsics;

public final class PerformanceModeWriter {

    public final boolean isAutoRefreshDisabled() {

        boolean z;

        if (DeviceFlags.supportsPerformanceRestriction) {
            ContentResolver contentResolver = resolver;
            // Each key must read exactly "0", so a missing key (null) makes the result false. The
            // cover-screen pair is checked only on foldable dual-display devices.
            z = Intrinsics.areEqual(Settings.Global.getString(contentResolver, "pms_settings_refresh_rate_enabled"), "0") && Intrinsics.areEqual(Settings.Global.getString(contentResolver, "psm_refresh_rate_tag"), "0") && (!DeviceFlags.isFoldableDualDisplay || (Intrinsics.areEqual(Settings.Global.getString(contentResolver, "pms_settings_refresh_rate_cover_enabled"), "0") && Intrinsics.areEqual(Settings.Global.getString(contentResolver, "psm_refresh_rate_cover_tag"), "0")));
        } else {
            z = false;
        }
        return z;
    }

    public PerformanceModeWriter(Context context) {

        this.context = context;
        resolver = context.getContentResolver();
    }

    public final Context context;

    public final ContentResolver resolver;

    public final void setRestrictedPerformance(boolean z) {

        // writing global settings needs WRITE_SECURE_SETTINGS granted to this app
        if (DeviceFlags.supportsPerformanceRestriction && context.checkPermission("android.permission.WRITE_SECURE_SETTINGS", Process.myPid(), Process.myUid()) == 0) {
            String str;
            // Only the first field differs: true writes "1,1" and false writes "0,1".
            if (z) {
                str = "1,1";
            } else {
                str = "0,1";
            }
            // This write only happens when checkPermission returns 0 (PERMISSION_GRANTED).
            // Otherwise the call does nothing and reports no error.
            Settings.Global.putString(resolver, "restricted_device_performance", str);
        }
    }
}
