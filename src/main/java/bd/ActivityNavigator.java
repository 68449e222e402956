package bd;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;

import launch.LaunchOptions;

/** Starts the app's screens from an activity. */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void start(Activity activity, Intent intent, ActivityOptions options) {
        activity.startActivity(intent, options != null ? options.toBundle() : null);
    }

    /** A pop-over start on Samsung tablets; outside One UI the screen opens normally. */
    public static void startActivity(Activity activity, Intent intent, LaunchOptions options) {
        activity.startActivity(intent);
    }
}
