package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.startup.AppComponent2;
import app.startup.ModuleComponent2;
import app.startup.ServiceComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds the view-model component from the module, the service component and the handle it is given. */
public final class KeyRegistry implements ViewModelComponentBuilder {
    public final AppComponent2 appModule;
    public final ServiceComponent coreComponent;
    public SavedStateHandle savedStateHandle;

    public KeyRegistry(AppComponent2 appModule, ServiceComponent coreComponent) {
        this.appModule = appModule;
        this.coreComponent = coreComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ModuleComponent2(appModule, coreComponent, savedStateHandle);
    }
}
