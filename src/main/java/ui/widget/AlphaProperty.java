/*
 * Animatable property that stores a value and shows it on a View as its inverse alpha, so
 * animating the value toward 1 fades the view out.
 */
package ui.widget;

import android.util.Property;
import android.view.View;

import checks.NullChecks;

public final class AlphaProperty extends Property {
    public float alpha;

    @Override
    public final Object get(Object o) {
        NullChecks.checkParameter((View) o, "view");
        // Returns the last value set through this property, not the view's current alpha.
        return alpha;
    }

    @Override
    public final void set(Object o, Object obj) {
        View view = (View) o;
        float floatValue = ((Number) obj).floatValue();
        NullChecks.checkParameter(view, "view");
        this.alpha = floatValue;
        // Inverted: a value of 0.25 gives the view an alpha of 0.75.
        view.setAlpha(1.0f - floatValue);
    }

    public AlphaProperty(Class c, String s) {
        super(c, s);
    }
}
