/*
 * Blends an elevation overlay into a color when the enabled flag is set and the color, taken at
 * full alpha through a_2.d, equals the surface color. The constructor fills the flag and three
 * colors from the attribute ids given to c_2, plus the display density. blendElevationOverlay
 * derives an alpha from elevation over density, mixes in the overlay and accent colors, and
 * restores the input color's own alpha.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import com.brabetra.gmh.R;

import m6.c_2;
import r0.a_2;

public final class ElevationOverlay {

    public final int overlayColor;
  public final int accentColor;
  public final float density;
  public final boolean enabled;
  public final int surfaceColor;
  /**
   * round(0.02 * 255) = round(5.1) = 5.
   */
  public static final int ELEVATION_SCALE = (int) Math.round(0.02d * 255);

  public ElevationOverlay(Context context) {
    this.enabled = c_2.Z(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = c_2.r(context, R.attr.elevationOverlayColor, 0);
    this.accentColor = c_2.r(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = c_2.r(context, R.attr.colorSurface, 0);
    this.density = context.getResources().getDisplayMetrics().density;
  }

  public final int blendElevationOverlay(int color, float elevation) {
    if (enabled && a_2.d(color, 255) == surfaceColor) {

        float alphaMagnitude = 0f;
        if (!(density <= 0) && !(elevation <= 0)) {
              // Density 2 and elevation 8: log1p(4) ≈ 1.609; times 4.5 plus 2 gives ≈ 9.24;
              // divided by 100 gives ≈ 0.092.
              alphaMagnitude =  ((4.5F * (float) Math.log1p(elevation/density)) + 2f) / 100f;
              alphaMagnitude = Math.min(alphaMagnitude, 1.0f); // Clamp to maximum alpha
          }

        int colorAlpha = Color.alpha(color);
        int compositeColor =
            c_2.S(a_2.d(color, 255), alphaMagnitude, overlayColor);
        // The accent is applied only when it is non-zero and the elevation yields a positive
        // alpha.
        if (accentColor != 0 && alphaMagnitude > 0) {
          compositeColor = a_2.b(a_2.d(accentColor, ELEVATION_SCALE), compositeColor);
        }
        return a_2.d(compositeColor, colorAlpha);
    } else {
      return color;
    }
  }

}
