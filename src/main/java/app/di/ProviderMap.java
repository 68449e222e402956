package app.di;

import java.util.HashMap;

/** The view-model classes the app's component builds (class to true); others use the default factory. */
public final class ProviderMap extends HashMap<Class<?>, Boolean> {

    public ProviderMap(Class<?>... viewModelClasses) {
        super(viewModelClasses.length * 2);
        for (Class<?> cls : viewModelClasses) {
            put(cls, Boolean.TRUE);
        }
    }
}
