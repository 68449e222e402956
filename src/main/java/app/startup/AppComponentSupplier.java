package app.startup;

import android.content.Context;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import ui.toast.ToastHelper;
import ui.widget.ComponentRegistry;

/** Builds the application component for the application it holds (Hilt's component supplier). */
public final class AppComponentSupplier implements ComponentSupplier {
    public final Context target;

    public AppComponentSupplier(Context application) {
        this.target = application;
    }

    /** Kind 21: builds the application component for the application held in target. */
    @Override
    public Object get() {
        return new AppComponent2(new ApplicationContextModule((Context) this.target), new ComponentRegistry(), new ToastHelper());
    }
}
