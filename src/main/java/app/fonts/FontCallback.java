/*
 * Single-method listener that receives the Typeface chosen for some text.
 */
package app.fonts;

import android.graphics.Typeface;

public interface FontCallback {
  void onFontLoaded(Typeface typeface);
}
