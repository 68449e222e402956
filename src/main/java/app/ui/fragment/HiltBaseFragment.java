package app.ui.fragment;

import app.worker.k1;

import app.worker.ServiceHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import data.ScopedProducer;

import app.startup.ModuleComponent;

import prefsync.BasePreferenceFragment;

import app.battery2.m_2;

import app.viewmodel.c_2;

import tc.f_2;
import tc.j_2;

import vc.b_2;

import we.c0_2;

/**
 * Base for injected preference fragments; it hands out a wrapped context, so lookups through it
 * resolve against the fragment's component.
 */
public abstract class HiltBaseFragment extends BasePreferenceFragment implements b_2 {
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public volatile f_2 componentManager;
    public boolean injected;
    public j_2 viewComponentManager;

    public HiltBaseFragment() {
        disableGetContextFix = false;
        injected = false;
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.F(savedInstanceState);
        // The inflater is cloned into the same kind of wrapper, so inflated views see the
        // component-aware context too.
        return onGetLayoutInflater.cloneInContext(new j_2(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        // The wrapper is built once and kept. A later attach to another Activity is rejected in y
        // rather than rebuilding it.
        if (viewComponentManager == null) {
            viewComponentManager = new j_2(super.k(), this);
            disableGetContextFix = c0_2.J(super.k());
        }
    }

    @Override
    public final k1 f() {
        return c_2.g(this, super.f());
    }

    @Override
    public final Context k() {
        // Without a host context this returns null. The exception is when disableGetContextFix is
        // set; then the wrapper is still returned.
        if (super.k() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return viewComponentManager;
    }

    @Override
    public final void y(Activity activity) {
        N = true;
        j_2 contextWrapper = viewComponentManager;
        // The wrapper from the first attach wraps that Activity. Re-attaching to a different one
        // fails here.
        m_2.e(contextWrapper == null || f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initializeComponentContext();
        injectOnce();
    }

    // Injects the fragment's dependencies the first time it is attached.
    public final void injectOnce() {
        // Both attach overloads call this, so the flag keeps injection to a single run per
        // instance.
        if (!injected) {
            injected = true;
            PreferenceFragment preferenceFragment = (PreferenceFragment) this;
            ModuleComponent moduleComponent = (ModuleComponent) ((PerAppProvider) b());
            preferenceFragment.serviceHolder = new ServiceHolder((ScopedProducer) moduleComponent.appModule.scopedProducerProvider.get());
        }
    }

    @Override
    public final Object b() {
        // Double-checked locking. The field is volatile, so the unlocked read sees a fully
        // constructed manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.b();
    }
}
