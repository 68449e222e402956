/*
 * Carries b_2 results back into a TextStyle, recording the outcome on the style before calling the
 * wrapped e_2, so typefaceResolved is already true when that callback runs.
 */
package app.fonts;

import android.graphics.Typeface;

import m6.e_2;

import q0.b_2;

public final class FontRequestCallback extends b_2 {

  public final e_2 paintCallback;
  public final TextStyle textStyle;

  public FontRequestCallback(TextStyle paramTextStyle, e_2 callback)
  {
    textStyle = paramTextStyle;
    paintCallback = callback;
  }

  @Override
  public final void i(int errorCode) {
    textStyle.typefaceResolved = true;
    paintCallback.O(errorCode);
  }

  @Override
  public final void j(Typeface tf) {
    // The stored textStyle bits are re-applied to the delivered font, and that styled face is what
    // reaches P.
    textStyle.typeface = Typeface.create(tf, textStyle.textStyle);
    textStyle.typefaceResolved = true;
    paintCallback.P(textStyle.typeface, false);
  }
}
