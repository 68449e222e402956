package app.runnables;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

import app.perapp.PackageEvent;

/** Typed reads of the per-app dialog's result bundle (API 34+ form of getSerializable). */
public final class HzMonitorProvider {
    private HzMonitorProvider() {
    }

    /** The "pkg_action" entry: whether the app got a custom profile (ADDED) or went back to the default (REMOVED). */
    public static PackageEvent getPackageAction(Bundle bundle) {
        return BundleCompat.getSerializable(bundle, "pkg_action", PackageEvent.class);
    }
}
