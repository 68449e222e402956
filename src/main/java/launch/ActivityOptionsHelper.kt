package launch

import android.app.ActivityOptions
import android.os.Build

/** Options for screens started from a notification action while the app is in the background. */
object ActivityOptionsHelper {
    /** From API 34, allows the start from the background; [options] is returned changed. */
    @JvmStatic
    fun configure(options: ActivityOptions): ActivityOptions {
        if (Build.VERSION.SDK_INT >= 34) {
            @Suppress("DEPRECATION")
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        }
        return options
    }
}
