/*
 * A text view that also takes a line height from a text appearance when one is applied, provided
 * c_2.Z, given R.attr.textAppearanceLineHeightEnabled and a default of true, returns true.
 * resolveDimensionPixelSize returns the first usable pixel size among the given attribute indices
 * and follows theme references along the way.
 */
package app.widget2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.brabetra.gmh.R;

import m6.c_2;

import ui.widget.b1_2;

public final class LineHeightTextView extends b1_2 {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... attrs) {
        TypedArray obtainStyledAttributes;
        int size = -1;
        // Stops at the first attribute that gives a size of 0 or more. With attrs {1, 2}, index 2
        // is read only when index 1 is missing or resolves to -1; an empty attrs array returns -1.
        for (int index = 0; index < attrs.length && size < 0; index++) {
            int attr = attrs[index];
            TypedValue typedValue = new TypedValue();
            // The value may point at a theme attribute that holds the dimension.
            if (typedArray.getValue(attr, typedValue) && typedValue.type == 2) {
                // Type 2 is TypedValue.TYPE_ATTRIBUTE, so data holds the referenced attribute id,
                // which is resolved against the context's theme.
                obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                size = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            } else {
                size = typedArray.getDimensionPixelSize(attr, -1);
            }
        }
        return size;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (c_2.Z(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(resId, p7.a_2.w);
            // 1 and 2 are positions in the p7.a_2.w styleable array, not attribute ids.
            int resolveDimensionPixelSize = resolveDimensionPixelSize(getContext(), obtainStyledAttributes, 1, 2);
            // Safe to recycle here, because the size has already been copied into an int.
            obtainStyledAttributes.recycle();
            // A negative result means neither attribute gave a size, so the current line height is
            // left unchanged.
            if (resolveDimensionPixelSize >= 0) {
                setLineHeight(resolveDimensionPixelSize);
            }
        }
    }
}
