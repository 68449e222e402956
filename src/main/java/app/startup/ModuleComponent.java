/*
 * Fragment-scoped component with no bindings of its own. It forwards the view-model factory
 * request to its parent AppComponent, so a fragment's factory is built from the same key set and
 * module as its activity's, though each call still produces a new factory.
 */
package app.startup;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponent;

public final class ModuleComponent implements DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
    public final AppComponent parent;
    public final AppComponent2 appModule;

    public ModuleComponent(AppComponent2 appModule, AppComponent parent) {
        this.parent = parent;
        this.appModule = appModule;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return parent.getHiltInternalFactoryFactory();
    }
}
