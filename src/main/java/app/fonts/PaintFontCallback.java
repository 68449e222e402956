/*
 * Wraps another e_2 so that a successful font result is first applied to a stored TextPaint
 * through TextStyle.applyTypeface, while O forwards its code untouched. TextStyle.applyFont
 * creates one when the font is not ready yet.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import m6.e_2;

public final class PaintFontCallback extends e_2 {

  public final TextPaint paint;
  public final TextStyle style;
  public final Context context;
  public final e_2 callback;

  public PaintFontCallback(TextStyle paramTextStyle, Context paramContext, TextPaint paramTextPaint, e_2 paramFontCallback)
  {
    style = paramTextStyle;
    context = paramContext;
    paint = paramTextPaint;
    callback = paramFontCallback;
  }

  @Override
  public final void O(int errorCode) {
    callback.O(errorCode);
  }

  @Override
  public final void P(Typeface tf, boolean fromCache) {
    Context context = this.context;
    TextPaint paint = this.paint;
    // Applying before forwarding means the wrapped callback already sees the updated paint.
    style.applyTypeface(context, paint, tf);
    callback.P(tf, fromCache);
  }
}
