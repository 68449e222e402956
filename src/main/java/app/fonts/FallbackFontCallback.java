/*
 * Forwards e_2 results to a FontCallback unless cancelled: P passes on the typeface it receives,
 * while O, whatever its int code, passes the typeface fixed at construction.
 */
package app.fonts;

import android.graphics.Typeface;

import m6.e_2;

public final class FallbackFontCallback extends e_2 {

  public final FontCallback callback;
  public final Typeface tf;
  // Once set, results are no longer forwarded to the callback.
  public boolean cancelled;

  public FallbackFontCallback(FontCallback paramFontCallback, Typeface paramTypeface)
  {
    tf = paramTypeface;
    callback = paramFontCallback;
  }

  @Override
  public final void O(int reason) {
    if (!cancelled)
      callback.onFontLoaded(tf);
  }

  @Override
  public final void P(Typeface tf, boolean fromCache) {
    if (!cancelled)
    {
      // Here tf is the method parameter, which shadows the stored field.
      callback.onFontLoaded(tf);
    }
  }
}
