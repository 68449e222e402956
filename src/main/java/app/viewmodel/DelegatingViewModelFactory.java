/*
 * Routes ViewModel creation: classes present in the provider map are built by an
 * ExtrasViewModelFactory over the key registry, which needs CreationExtras, and all other classes
 * go to the wrapped delegate factory.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import extras.ExtrasViewModelFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import helpers.ToastHelper;

import kotlin.reflect.KClass;

import app.viewmodel.KeyRegistry;

import app.di.ProviderMap;


public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    public static final ToastHelper DEFAULT_CREATOR = new ToastHelper(6);
    public final ProviderMap clazzMap;
    public final ViewModelProvider.Factory delegate;
    public final ExtrasViewModelFactory extrasFactory;

    public DelegatingViewModelFactory(ProviderMap providerMap, ViewModelProvider.Factory creationExtras, KeyRegistry keyRegistry) {
        this.clazzMap = providerMap;
        this.delegate = creationExtras;
        this.extrasFactory = new ExtrasViewModelFactory(1, keyRegistry);
    }

    @Override // app.worker.CreationExtras
    public final ViewModel create(Class cls) {
        // Mapped classes cannot be built without CreationExtras, so this extras-less path refuses
        // them and passes only unmapped classes to the delegate.
        if (this.clazzMap.containsKey(cls)) {
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        }
        return this.delegate.create(cls);
    }

    @Override // app.worker.CreationExtras
    public final ViewModel create(Class cls, CreationExtras viewModelExtras) {
        return this.clazzMap.containsKey(cls) ? this.extrasFactory.create(cls, viewModelExtras) : this.delegate.create(cls, viewModelExtras);
    }

    @Override // app.worker.CreationExtras
    public final ViewModel create(KClass kClassRef, CreationExtras viewModelExtras) {
        // Converts the Kotlin class to its Java class so both routes share one map lookup.
        return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(kClassRef), viewModelExtras);
    }
}
