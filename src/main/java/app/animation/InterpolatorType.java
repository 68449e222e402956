/*
 * Keys for Interpolators.getInterpolator; each constant selects one interpolator, built once and
 * then cached.
 */
package app.animation;

public enum InterpolatorType {
   SINE_IN_OUT_33,
   SINE_IN_OUT_60,
   SINE_IN_OUT_70,
   SINE_IN_OUT_80,
   SINE_IN_OUT_90,
   STORY_END_ANIMATION,
   RELATED_NUMBER_FADE_IN,
   ELASTIC_50,
   ELASTIC_CUSTOM,
   OVERSHOOT,
   LINEAR_INTERPOLATOR,
   PATH_0_22_0_25_0_0_1_0;
}
