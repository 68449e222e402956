package app.viewmodel;

import app.worker.CreationExtras;
import app.worker.ViewModel;

import extras.ExtrasViewModelFactory;
import extras.ViewModelExtras;

import helpers.ToastHelper;

import kotlin.reflect.KClass;

import registry.KeyRegistry;

import app.di.ProviderMap;

import factories.ViewModelFactoryHelper;

/**
 * Classes found in clazzMap are built by extrasFactory and need creation extras. Every other class
 * goes to the delegate.
 */
public final class DelegatingViewModelFactory implements CreationExtras {
    public static final ToastHelper DEFAULT_CREATOR = new ToastHelper(6);
    public final ProviderMap clazzMap;
    public final CreationExtras delegate;
    public final ExtrasViewModelFactory extrasFactory;

    public DelegatingViewModelFactory(ProviderMap providerMap, CreationExtras creationExtras, KeyRegistry keyRegistry) {
        this.clazzMap = providerMap;
        this.delegate = creationExtras;
        this.extrasFactory = new ExtrasViewModelFactory(1, keyRegistry);
    }

    @Override // app.worker.CreationExtras
    public final ViewModel create(Class cls) {
        // Mapped classes cannot be built without extras, so this one-argument form throws for them
        // instead of falling through to the delegate.
        if (this.clazzMap.containsKey(cls)) {
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        }
        return this.delegate.create(cls);
    }

    @Override // app.worker.CreationExtras
    public final ViewModel create(Class cls, ViewModelExtras viewModelExtras) {
        return this.clazzMap.containsKey(cls) ? this.extrasFactory.create(cls, viewModelExtras) : this.delegate.create(cls, viewModelExtras);
    }

    @Override // app.worker.CreationExtras
    public final ViewModel create(KClass kClassRef, ViewModelExtras viewModelExtras) {
        return ViewModelFactoryHelper.create(this, kClassRef, viewModelExtras);
    }
}
