/*
 * Animatable property that sets a view's alpha and keeps the last value it set. get returns that
 * stored value instead of reading the view, so it matches the view only after a set through this
 * property.
 */
package app.ui;

import android.util.Property;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AlphaProperty extends Property {

    public float value;

    @Override
    public final Object get(Object target) {
        Intrinsics.checkNotNullParameter((View) target, "view");
        return this.value;
    }


    @Override
    public final void set(Object target, Object value) {
        Intrinsics.checkNotNullParameter((View) target, "view");
        this.value = ((Number) value).floatValue();
        ((View) target).setAlpha(this.value);
    }

    public AlphaProperty(Class class1, String string) {
        super(class1, string);
    }
}
