/*
 * Starts a picture-in-picture activity, or the maps app on the listed device models, but only on
 * API levels 31 and 32. launchPipOrMaps checks the version, then the model string in DeviceFlags,
 * then the picture-in-picture app-op. It returns without doing anything when a check fails.
 */
package app.battery;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import app.battery2.DeviceFlags;
import app.listeners.ActionCoroutine;

import com.brabetra.gmh.ui._core.PipActivity;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

public final class PipPermissionHelper {

    public PipPermissionHelper(Context appContext,
                               CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.appContext = appContext;
        this.scope = scope;
    }

    public final Context appContext;
    public final CoroutineScope scope;

    public final void launchPipOrMaps() {
        // S is API 31 and TIRAMISU is 33, so the body runs only on 31 and 32. A null
        // DeviceFlags.oneUiVersionString would make the string switch below throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // These models open Maps instead of the PiP activity.
            switch (DeviceFlags.oneUiVersionString) {
                case "SM-A525":
                case "SM-G780":
                case "SM-G981":
                case "SM-G986":
                case "SCG15":
                case "SM-M526":
                case "SM-G980":
                case "SM-G988":
                case "SC-53B":
                case "SM-A536":
                case "SM-A725":
                case "SM-A526":
                case "SM-A726":
                case "SM-G985":
                case "SM-A528":
                case "SM-G781":
                    Context context = appContext;
                    PackageManager pm = appContext.getPackageManager();
                    // The launch intent is null when that package is not installed. Then nothing
                    // is started, but the coroutine below still launches.
                    Intent launchIntent = pm.getLaunchIntentForPackage("com.google.android.apps.maps");
                    if (launchIntent != null) {
                        // NEW_TASK is required because the start comes from an application context
                        // rather than an activity.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                    }
                    // Runs an ActionCoroutine of kind 20 with this helper on the main dispatcher,
                    // then returns so the picture-in-picture path is skipped.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ActionCoroutine(20, null, this));
                    return;
            }

            final AppOpsManager aom = (AppOpsManager) appContext.getSystemService(Context.APP_OPS_SERVICE);
            if (aom != null) {
                // checkOpNoThrow reports a failed uid and package check as an error mode instead
                // of throwing a SecurityException.
                int result = aom.checkOpNoThrow(
                        AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        Process.myUid(),
                        "com.example.refreshapp"
                );
                // Only MODE_ALLOWED starts the activity. Ignored, errored or default modes leave
                // it closed.
                if (result == AppOpsManager.MODE_ALLOWED) {
                    Intent intent = new Intent(appContext, PipActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                }
            }
        }
    }
}
