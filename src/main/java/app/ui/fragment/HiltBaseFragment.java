/*
 * Base for a preference fragment that takes part in Hilt injection. The component manager is built
 * lazily under a lock. The fragment's context and layout inflater are wrapped by Hilt's fragment
 * context wrapper, and the default view-model factory is wrapped by Hilt's fragment factory.
 * Attaching builds the wrapper from the real base context and then injects once. Injection
 * requires the concrete subclass to be a PreferenceFragment and the generated component to be a
 * ModuleComponent.
 */
package app.ui.fragment;


import app.worker.ServiceHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import data.ScopedProducer;

import app.startup.ModuleComponent;

import prefsync.BasePreferenceFragment;

import androidx.core.util.Preconditions;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment extends BasePreferenceFragment implements GeneratedComponentManager<Object> {
    /**
     * Read once, when the wrapper is first built. When true, getContext keeps returning the stored
     * wrapper instead of null after the base context is gone.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Volatile so that the double-checked locking in generatedComponent never hands another thread
     * a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards injectOnce. Both onAttach overloads call it, and androidx's onAttach(Context) also
     * invokes the Activity overload, so a single attach can reach it twice.
     */
    public boolean injected;
    public ContextWrapper viewComponentManager;

    public HiltBaseFragment() {
        disableGetContextFix = false;
        injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto the Hilt wrapper so that views inflated through it can see the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        // The wrapper is built only once. The Activity overload of onAttach checks that a later
        // attach uses the same activity.
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return viewComponentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        // super.onAttach runs first so that super.getContext is already set when the wrapper is
        // made from it.
        super.onAttach(activity);
        ContextWrapper contextWrapper = viewComponentManager;
        // Throws IllegalStateException if the fragment is attached to a different activity than
        // the one the stored wrapper was made for.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectOnce();
    }

    // Injects the fragment's dependencies the first time it is attached.
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            PreferenceFragment preferenceFragment = (PreferenceFragment) this;
            ModuleComponent moduleComponent = (ModuleComponent) generatedComponent();
            // Sets the injected field by hand: the provider's scoped producer is wrapped in a new
            // ServiceHolder, which is assigned to the PreferenceFragment subclass.
            preferenceFragment.serviceHolder = new ServiceHolder((ScopedProducer) moduleComponent.appModule.scopedProducerProvider.get());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
