/*
 * Zero-argument supplier that returns one of the activity's view-model plumbing objects by mode: 0
 * the default factory, 1 the ViewModelStore, any other value the default creation extras. These
 * are the store, factory and extras a ViewModelProvider is built from.
 */
package app.qstile;

import com.brabetra.gmh.ui.resoqs.ResolutionQsActivity;

import kotlin.jvm.functions.Function0;

public final class ResolutionSupplier implements Function0 {
    // Selects which of the activity's providers is returned
    public final int mode;
    public final ResolutionQsActivity activity;

    public ResolutionSupplier(ResolutionQsActivity resolutionQsActivity, int i) {
        this.mode = i;
        this.activity = resolutionQsActivity;
    }

    @Override
    public final Object invoke() {
        // The activity is queried when invoke runs, not at construction, so each call reflects the
        // activity's current store and extras.
        switch (this.mode) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
