/*
 * Holds text appearance read from a style resource and turns it into TextPaint settings.
 * resolveTypeface builds a platform face from fontFamily or family, getTypeface tries the font
 * resource at once, and loadFont starts a request whose outcome reaches an e_2 through P or O.
 * applyFont paints with the fallback face when the font is not ready and re-applies the later
 * result; typeface and typefaceResolved are shared state reused by later calls.
 */
package app.fonts;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

import m6.e_2;

import q0.b_2;

import q0.l_2;

public final class TextStyle {

  public final int family;
  public final String fontFamily;
  public final boolean hasLetterSpacing;
  public final float letterSpacing;
  public float textSize;
  public final int textStyle;
  public boolean typefaceResolved = false;
  public ColorStateList textColor;
  public final ColorStateList shadowColor;
  public final float shadowDx;
  public final float shadowDy;
  public final float shadowRadius;
  public Typeface typeface;
  public final int fontResId;

  /**
   * Reads two attribute sets from styleId, recycling the first array before obtaining the second;
   * missing attributes take each getter's default, e.g. no text size gives 0.0F.
   */
  public TextStyle(Context ctx, int styleId) {
    TypedArray typedArray = ctx.obtainStyledAttributes(styleId, p7.a_2.L);

    textSize = typedArray.getDimension(0, 0.0F);
    textColor = m6.d_2.u(ctx, typedArray, 3);
    m6.d_2.u(ctx, typedArray, 4);
    m6.d_2.u(ctx, typedArray, 5);
    textStyle = typedArray.getInt(2, 0);
    family = typedArray.getInt(1, 1);

    // Prefer the font attribute at index 12, else fall back to index 10
    int fontIndex = 12;
    if (!typedArray.hasValue(12)) {
      fontIndex = 10;
    }
    // Resource id and string come from the same chosen index; fontResId stays 0 when no resource
    // is set, which makes loadFont treat the fallback as final.
    this.fontResId = typedArray.getResourceId(fontIndex, 0);
    fontFamily = typedArray.getString(fontIndex);

    typedArray.getBoolean(14, false);
    shadowColor = m6.d_2.u(ctx, typedArray, 6);
    shadowDx = typedArray.getFloat(7, 0.0F);
    shadowDy = typedArray.getFloat(8, 0.0F);
    shadowRadius = typedArray.getFloat(9, 0.0F);
    typedArray.recycle();

    TypedArray styleArray = ctx.obtainStyledAttributes(styleId, p7.a_2.w);
    // Kept separately so an absent letter spacing leaves the paint's value alone, unlike an
    // explicit 0.0F.
    hasLetterSpacing = styleArray.hasValue(0);
    letterSpacing = styleArray.getFloat(0, 0.0F);
    styleArray.recycle();
  }

  /**
   * Only fills typeface while it is still null, so an already loaded font is kept; the family name
   * is tried first, then family picks a generic face.
   */
  public final void resolveTypeface() {
    String fontFamily = this.fontFamily;
    int style = this.textStyle;
    if (this.typeface == null) {
      if (fontFamily != null) {
        this.typeface = Typeface.create(fontFamily, style);
      }
    }
    if (this.typeface == null) {
      switch (family) {
        case 1: {
          this.typeface = Typeface.SANS_SERIF;
          break;
        }
        case 2: {
          this.typeface = Typeface.SERIF;
          break;
        }
        case 3: {
          this.typeface = Typeface.MONOSPACE;
          break;
        }
        default: {
          this.typeface = Typeface.DEFAULT;
        }
      }
      // The generic face is re-created with textStyle, e.g. family 3 and textStyle 1
      // (Typeface.BOLD) give a bold monospace face.
      this.typeface = Typeface.create(this.typeface, style);
    }
  }

  /**
   * Returns the cached face once typefaceResolved is set; otherwise tries the font resource,
   * ignores any exception from it, fills gaps with resolveTypeface and marks the result resolved.
   */
  public final Typeface getTypeface(Context context) {

    if (typefaceResolved) {
      return this.typeface;
    }

    if (!context.isRestricted()) {
      try {
        this.typeface = l_2.e(context, this.fontResId);
        if (this.typeface != null) {
          this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
      } catch (Exception ignored) {
      }
    }
    this.resolveTypeface();
    typefaceResolved = true;
    return this.typeface;
  }

  /**
   * Delivers a face to paintCallback at once through P with true when it is settled, otherwise
   * later through FontRequestCallback; failures also mark the style resolved so later calls reuse
   * the fallback.
   */
  public final void loadFont(Context context, final e_2 paintCallback) {
    if (this.isFontResourceAvailable(context)) {
      this.getTypeface(context);
    } else {
      this.resolveTypeface();
    }
    int resourceId = this.fontResId;
    // Without a font resource there is nothing to request.
    if (resourceId == 0) {
      this.typefaceResolved = true;
    }
    if (this.typefaceResolved) {
      paintCallback.P(this.typeface, true);
      return;
    }
    try {
      final b_2 fontRequestCallback = new FontRequestCallback(this, paintCallback);
      // A restricted context cannot load fonts; report the failure
      if (context.isRestricted()) {
        fontRequestCallback.a(-4);
        return;
      }
      l_2.f(context, resourceId, new TypedValue(), 0, fontRequestCallback, false, false);
    } catch (Resources.NotFoundException e) {
      typefaceResolved = true;
      paintCallback.O(1);
    } catch (Exception e) {
      typefaceResolved = true;
      paintCallback.O(-3);
    }
  }

  public final boolean isFontResourceAvailable(Context context) {
    int fontResId = this.fontResId;
    Typeface typeface;
    if (fontResId != 0 && !context.isRestricted()) {
      typeface = l_2.f(context, fontResId, new TypedValue(), 0, null, false, true);
    } else {
      typeface = null;
    }
    return typeface != null;
  }

  public final void applyTextStyle(Context context, TextPaint textPaint, e_2 callback) {
    applyFont(context, textPaint, callback);
    if (this.textColor != null) {
      int[] stateArray = textPaint.drawableState;
      int defaultColor = this.textColor.getDefaultColor();
      int colorForState = this.textColor.getColorForState(stateArray, defaultColor);
      textPaint.setColor(colorForState);
    } else {
      // Without a text color the paint falls back to opaque black, 0xFF000000.
      textPaint.setColor(-16777216);
    }
    // Color 0 is fully transparent, so a missing shadowColor still calls setShadowLayer with the
    // stored radius and offsets.
    int shadowColorValue = 0;
    if (shadowColor != null) {
      int[] stateArray = textPaint.drawableState;
      int defaultColor = this.shadowColor.getDefaultColor();
      shadowColorValue = this.shadowColor.getColorForState(stateArray, defaultColor);
    }
    textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorValue);
  }

  /**
   * A font that is ready now is applied directly and callback is not called here; otherwise the
   * fallback face is applied at once and loadFont's later result is re-applied to the same paint
   * through PaintFontCallback before callback runs.
   */
  public final void applyFont(Context context, TextPaint textPaint, e_2 callback) {
    if (isFontResourceAvailable(context)) {
      applyTypeface(context, textPaint, getTypeface(context));
    } else {
      resolveTypeface();
      applyTypeface(context, textPaint, typeface);
      PaintFontCallback paintFontCallback = new PaintFontCallback(this, context, textPaint, callback);
      loadFont(context, paintFontCallback);
    }
  }

  public final void applyTypeface(Context context, TextPaint textPaint, Typeface typeface) {
    Typeface typeface2;
    Typeface typeface3 = v.a_2.E(context.getResources().getConfiguration(), typeface);
    int textStyle;
    if (typeface3 != null) {
      typeface2 = typeface3;
    } else {
      typeface2 = typeface;
    }
    textPaint.setTypeface(typeface2);
    // Keeps only requested style bits the face lacks, to be synthesized: textStyle 3 (bold italic)
    // with a face whose getStyle() is 1 gives ~1 & 3 = 2, so no fake bold but a -0.25 skew.
    textStyle = (~typeface2.getStyle() & this.textStyle);
    boolean fakeBoldText = false;
    if ((textStyle & 0x1) != 0x0) {
      fakeBoldText = true;
    } else
      fakeBoldText = false;
    textPaint.setFakeBoldText(fakeBoldText);
    float textSkewX = 0.0F;
    if ((textStyle & 0x2) != 0x0) {
      textSkewX = -0.25F;
    } else
      textSkewX = 0.0F;
    textPaint.setTextSkewX(textSkewX);
    textPaint.setTextSize(this.textSize);
    if (hasLetterSpacing) {
      textPaint.setLetterSpacing(this.letterSpacing);
    }
  }

}
