package extras;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import java.util.Map;

import javax.inject.Provider;

/**
 * The inner factory of Hilt's view-model factory: builds a view-model component for the saved state
 * of the given extras and takes the view model from that component's view-model map. The view
 * model's clearing clears the component's lifecycle.
 */
public final class ExtrasViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final ViewModelComponentBuilder componentBuilder;

    public ExtrasViewModelFactory(int kind, ViewModelComponentBuilder componentBuilder) {
        this.kind = kind;
        this.componentBuilder = componentBuilder;
    }

    @Override
    public ViewModel create(Class cls, CreationExtras extras) {
        RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();
        ViewModelComponent component = componentBuilder
                .savedStateHandle(SavedStateHandleSupport.createSavedStateHandle(extras))
                .viewModelLifecycle(lifecycle)
                .build();
        Map<Class<?>, Provider<ViewModel>> map =
                EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint.class).getHiltViewModelMap();
        Provider<ViewModel> provider = map.get(cls);
        if (provider == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + cls.getName()
                    + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        ViewModel viewModel = provider.get();
        viewModel.addCloseable(lifecycle::dispatchOnCleared);
        return viewModel;
    }
}
