package androidx.appcompat.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

// Shrunk name the decompiled code calls for the One UI library's SeslAnimationUtils interpolators.
public final class a_2 {
    public static final Interpolator SINE_IN_OUT_70 = new PathInterpolator(0.33F, 0.0F, 0.3F, 1.0F);
    public static final Interpolator SINE_IN_OUT_80 = new PathInterpolator(0.33F, 0.0F, 0.2F, 1.0F);
    public static final Interpolator SINE_IN_OUT_90 = new PathInterpolator(0.33F, 0.0F, 0.1F, 1.0F);
    public static final Interpolator ELASTIC_50 = new Elastic(1.0F, 0.7F);
    /** ELASTIC_40. */
    public static final Interpolator e = new Elastic(1.0F, 0.8F);

    private a_2() {
    }

    /** Ease-out elastic curve: overshoots and settles at 1 with the given amplitude and period. */
    private static final class Elastic implements Interpolator {
        private final float amplitude;
        private final float period;

        Elastic(float amplitude, float period) {
            this.amplitude = amplitude;
            this.period = period;
        }

        @Override
        public float getInterpolation(float t) {
            if (t == 0.0F) {
                return 0.0F;
            }
            if (t >= 1.0F) {
                return 1.0F;
            }
            float a = amplitude;
            float s;
            if (a < 1.0F) {
                a = 1.0F;
                s = period / 4.0F;
            } else {
                s = (float) (period / (2.0 * Math.PI) * Math.asin(1.0 / a));
            }
            return (float) (a * Math.pow(2.0, -10.0 * t) * Math.sin((t - s) * (2.0 * Math.PI) / period) + 1.0);
        }
    }
}
