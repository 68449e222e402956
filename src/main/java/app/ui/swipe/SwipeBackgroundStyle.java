/*
 * Holds the corner radii, clipping, enabled flag and shadow settings read from styled attributes,
 * and draws the shadow through an o.b_2 drawable created on demand. The constructor reads the size
 * before the colour, and the two setters keep the drawable in step. A zero size drops the
 * drawable, and a colour is applied to it only once a non-zero size exists.
 */
package app.ui.swipe;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import zc.a_2;

public final class SwipeBackgroundStyle {
    public final Context context;
    public r0.b_2 cornerRadii;
    public boolean clipEnabled;
    public boolean enabled;
    public o.b_2 shadowDrawable;
    public int shadowColor;
    public int shadowSize;

    public SwipeBackgroundStyle(Context context, AttributeSet attributeSet, int i) {
        this.context = context;
        this.cornerRadii = r0.b_2.e;
        this.clipEnabled = true;
        // Set to -1 before the attributes are read, so a colour attribute left at its default of
        // -1 makes the later setShadowColor call a no-op.
        this.shadowColor = -1;
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, a_2.m, i, 0);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
        int top = attributes.getDimensionPixelSize(4, 0);
        int right = attributes.getDimensionPixelSize(3, 0);
        int bottom = attributes.getDimensionPixelSize(1, 0);
        int left = attributes.getDimensionPixelSize(2, 0);
        this.clipEnabled = attributes.getBoolean(0, true);
        this.cornerRadii = r0.b_2.b(left, top, right, bottom);
        // Size is set first. With the default of 15 this creates the drawable, so the colour call
        // that follows finds a non-zero size and applies the colour to it.
        setShadowSize(attributes.getInt(7, 15));
        setShadowColor(attributes.getColor(6, -1));
        this.enabled = attributes.getBoolean(5, false);
        attributes.recycle();
    }

    public final void drawShadow(Canvas canvas) {
        o.b_2 shadow = this.shadowDrawable;
        // Nothing to draw without a drawable, or when neither radii nor size are set.
        if (shadow == null || (Intrinsics.areEqual(this.cornerRadii, r0.b_2.e) && shadow.k == 0)) {
            return;
        }
        // The current radii and the canvas clip bounds are written into the drawable's fields just
        // before it draws.
        shadow.l = this.cornerRadii;
        canvas.getClipBounds(shadow.i);
        shadow.b(canvas);
    }

    public final void setShadowColor(int i) {
        if (this.shadowColor != i) {
            this.shadowColor = i;
            // While the size is 0 the colour is only stored, and setShadowSize applies it later.
            if (this.shadowSize != 0) {
                if (this.shadowDrawable == null) {
                    o.b_2 created = new o.b_2(this.context, 0);
                    this.shadowDrawable = created;
                    created.d(this.shadowSize);
                }
                o.b_2 shadow = this.shadowDrawable;
                if (shadow != null) {
                    shadow.c(this.shadowSize, i);
                }
            }
        }
    }

    /**
     * A size of 0 discards the drawable. Any other new size sets the size on a new or existing
     * drawable and reapplies the stored colour, unless that colour is -1.
     */
    public final void setShadowSize(int i) {
        if (this.shadowSize != i) {
            this.shadowSize = i;
            if (i == 0) {
                this.shadowDrawable = null;
                return;
            }
            if (this.shadowDrawable == null) {
                this.shadowDrawable = new o.b_2(this.context, 0);
            }
            o.b_2 shadow = this.shadowDrawable;
            if (shadow != null) {
                shadow.d(i);
            }
            int color = this.shadowColor;
            if (color != -1) {
                o.b_2 coloredShadow = this.shadowDrawable;
                if (coloredShadow != null) {
                    coloredShadow.c(i, color);
                }
            }
        }
    }
}
