package app.work2;

import android.app.ActivityOptions;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;


import app.battery.OverlayView;

import dagger.hilt.EntryPoints;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Shared helpers: lazy values, activity transition options, Samsung feature checks, padding and
 * Hilt entry points.
 */
public final class ActivityTransitionHelper implements Function0 {
    public final int kind;
    public final Object owner;

    public ActivityTransitionHelper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        if (kind == 16) {
            return ((OverlayView) owner).context.getSystemService(WindowManager.class);
        }
        throw new IllegalArgumentException("kind " + kind);
    }

    public static Lazy lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static boolean isSamsung() {
        return "SAMSUNG".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Samsung's 3D surface transition needs a Samsung device on Android 12 or later. */
    public static boolean isSupported() {
        return isSamsung() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** DeX exists only where Samsung's desktop-mode manager class is present. */
    public static boolean supportsDesktopMode() {
        if (!isSamsung()) return false;
        try {
            Class.forName("com.samsung.android.desktopmode.SemDesktopModeManager");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** The one transition every screen of the app opens with. */
    public static ActivityOptions createOptions(Context context) {
        return ActivityOptions.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static Application unwrapApplication(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Application) {
                return (Application) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        throw new IllegalStateException("No Application in context chain: " + context);
    }

    /**
     * The application component's entry point: the Tasker action holders (factory.ServiceFactory) name it
     * AppComponent, which stands for the app-level entry point the generated component implements.
     */
    public static Object getEntryPoint(Context context, Class<?> entryPoint) {
        Class<?> named = entryPoint == app.startup.AppComponent.class ? app.entry.AppEntryPoint.class : entryPoint;
        return EntryPoints.get(unwrapApplication(context.getApplicationContext()), named);
    }

    public static void updatePaddingBottom(View view, int bottom) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
    }

    /** Keeps the scroll position inside the range left after the bottom offset changed. */
    public static void updateScrollOffset(View view, int offset) {
        if (!(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() == 0) return;
        View child = ((ViewGroup) view).getChildAt(0);
        int max = Math.max(0, child.getHeight() + view.getPaddingTop() + offset - view.getHeight());
        if (view.getScrollY() > max) {
            view.scrollTo(view.getScrollX(), max);
        }
    }
}
