package ui.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import java.util.concurrent.CancellationException;

import kotlin.Triple;

/** Reads and writes the three global animation scales (the force-resize screen's animation part). */
public final class AnimationScales {
    public final ContentResolver target;

    public AnimationScales(Context context) {
        this.target = context.getContentResolver();
    }

    public Triple<Float, Float, Float> readAnimationScales() {
        Float valueOf = Float.valueOf(100.0f);
        ContentResolver contentResolver = this.target;
        try {
            // The global scales are returned as percentages.
            float f = 100;
            return new Triple<>(Float.valueOf(Settings.Global.getFloat(contentResolver, "animator_duration_scale") * f),
                    Float.valueOf(Settings.Global.getFloat(contentResolver, "window_animation_scale") * f),
                    Float.valueOf(Settings.Global.getFloat(contentResolver, "transition_animation_scale") * f));
        } catch (Throwable th) {
            // Cancellation is rethrown so that it is never swallowed by the fallback.
            if (th instanceof CancellationException) {
                throw (CancellationException) th;
            }
            return new Triple<>(valueOf, valueOf, valueOf);
        }
    }

    public void setAnimationScales(boolean enabled, float animatorScale, float windowScale, float transitionScale) {
        ContentResolver contentResolver = this.target;
        try {
            String str = "1";
            String valueOf = !enabled ? "1" : String.valueOf(animatorScale / 100.0f);
            String valueOf2 = !enabled ? "1" : String.valueOf(windowScale / 100.0f);
            if (enabled) {
                str = String.valueOf(transitionScale / 100.0f);
            }
            Settings.Global.putString(contentResolver, "animator_duration_scale", valueOf);
            Settings.Global.putString(contentResolver, "window_animation_scale", valueOf2);
            Settings.Global.putString(contentResolver, "transition_animation_scale", str);
        } catch (Throwable th) {
            if (th instanceof CancellationException) {
                throw (CancellationException) th;
            }
        }
    }
}
