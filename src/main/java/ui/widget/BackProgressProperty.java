package ui.widget;

import android.util.Property;

/** Animatable back-gesture progress (0..1) of a screen; keeps the last value set. */
public final class BackProgressProperty extends Property<Object, Float> {
    public float value;

    public BackProgressProperty(Class<Float> type, String name) {
        super(type, name);
    }

    @Override
    public Float get(Object target) {
        return value;
    }

    @Override
    public void set(Object target, Float value) {
        this.value = value;
    }
}
