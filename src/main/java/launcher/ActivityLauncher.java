package launcher;

import android.app.Activity;
import android.app.StatusBarManager;
import android.content.ComponentName;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.os.Build;

import kotlin.jvm.functions.Function1;

/**
 * Asks the system to add one of the app's quick-settings tiles, and holds the typefaces used for
 * tile icons and radio buttons.
 */
public final class ActivityLauncher {
    private static Typeface regular;
    private static Typeface selected;
    private static Typeface label;

    private ActivityLauncher() {
    }

    /**
     * When enabled is true and the system supports it (Android 13+), shows the system prompt to
     * add the tile; onResult receives the StatusBarManager result code.
     */
    public static void launch(Activity activity, boolean enabled, Class<?> tileService, int iconRes, int labelRes, Function1 onResult) {
        if (!enabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        StatusBarManager statusBarManager = activity.getSystemService(StatusBarManager.class);
        if (statusBarManager == null) {
            return;
        }
        statusBarManager.requestAddTileService(
                new ComponentName(activity, tileService),
                activity.getString(labelRes),
                Icon.createWithResource(activity, iconRes),
                activity.getMainExecutor(),
                result -> onResult.invoke(result));
    }

    public static void updateTile(Activity activity, boolean enabled, Class<?> tileService, int iconRes, int labelRes, Function1 onResult) {
        launch(activity, enabled, tileService, iconRes, labelRes, onResult);
    }

    /** Bold condensed face for the text drawn into tile icons. */
    public static Typeface typeface() {
        if (label == null) {
            label = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        }
        return label;
    }

    public static Typeface getTypeface() {
        return typeface();
    }

    public static Typeface getRegularTypeface() {
        if (regular == null) {
            regular = Typeface.create("sans-serif", Typeface.NORMAL);
        }
        return regular;
    }

    public static Typeface getSelectedTypeface() {
        if (selected == null) {
            selected = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
        return selected;
    }
}
