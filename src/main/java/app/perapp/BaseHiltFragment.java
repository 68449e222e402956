/*
 * Base for two bottom-sheet dialog fragments that are wired into a Hilt component. The constructor
 * picks the layout from the variant, and each override switches on that variant, although both
 * branches do the same work apart from the casts in onAttach. A FragmentComponentManager is
 * created lazily under a lock and shared by generatedComponent and componentLazy. The wrapped
 * component context is built once by injectIfNeeded and handed out by getContext and by the layout
 * inflater. onAttach builds that wrapper and performs the one-time component lookup guarded by
 * injected.
 */
package app.perapp;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.battery2.BatteryTileHelper;
import app.ui.dialog.ResponsiveBottomSheetDialog;
import app.ui.fragment.BetaChannelFragment;
import app.ui.fragment.FragmentInjector;
import app.viewmodel.live.ComponentUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import we.c0_2;

public abstract class BaseHiltFragment extends ResponsiveBottomSheetDialog implements GeneratedComponentManager<Object> {

    // 0 serves RefreshRatesFragment, 1 serves BetaChannelFragment
    public final int variant;
    /**
     * Wrapped context built from the superclass context on first use, then kept for this
     * instance's lifetime; later calls never rebuild it.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that a manager written inside the lock is seen by threads that read the field in
     * the unlocked first check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set by the first onAttach after it fetches the component, so any later attach skips that
     * step.
     */
    public boolean injected;
    /**
     * Filled from c0_2.J when the wrapper is built. When true, getContext returns the cached
     * wrapper even after the superclass context has become null.
     */
    public boolean contextFixDisabled;

    public BaseHiltFragment(int i) {
        // Variant 1 gets fragment_upd_sett, and any other value, including 0, gets
        // fragment_app_detail.
        super(i == 1 ? com.brabetra.gmh.R.layout.fragment_upd_sett : com.brabetra.gmh.R.layout.fragment_app_detail);
        this.variant = i;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Double-checked creation: the unlocked check keeps the common path free of locking, and the
     * second check inside the lock stops two racing threads from each building a manager.
     */
    private Object componentLazy() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.variant) {
            case 0:
                LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
                // Cloning the inflater into the component's context wrapper makes views inflated
                // for this fragment see that wrapped context instead of the plain one.
                return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
            default:
                LayoutInflater layoutInflaterOnGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater2.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater2, this));

        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.variant) {
            case 0:
                return componentLazy();
            default:
                // Same double-checked creation as componentLazy, written inline.
                if (this.componentManager == null) {
                    synchronized (this.componentManagerLock) {
                        try {
                            if (this.componentManager == null) {
                                this.componentManager = new FragmentComponentManager(this);
                            }
                        } finally {
                        }
                    }
                }
                return this.componentManager.generatedComponent();
        }
    }

    /**
     * The body runs only while componentContext is null, so the wrapper and the c0_2.J result both
     * come from the first context seen. injectIfNeeded2 is identical and serves the other variant.
     */
    public void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = c0_2.J(super.getContext());
        }
    }

    public void injectIfNeeded2() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = c0_2.J(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.variant) {
            case 0:
                // The superclass default factory is passed to
                // ComponentUtils.createFactoryForFragment, and its result becomes this fragment's
                // default view model factory.
                return ComponentUtils.createFactoryForFragment(this, super.getDefaultViewModelProviderFactory());
            default:
                return ComponentUtils.createFactoryForFragment(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public final Context getContext() {
        ContextWrapper fragmentContextWrapper;
        ContextWrapper fragmentContextWrapper2 = null;
        switch (this.variant) {
            case 0:
                // Returns null only when the superclass has no context and contextFixDisabled is
                // false. Before the first attach both are unset, so the result is null. After an
                // attach that set contextFixDisabled, the cached wrapper is returned even once the
                // fragment is detached.
                if (super.getContext() != null || this.contextFixDisabled) {
                    injectIfNeeded();
                    fragmentContextWrapper = this.componentContext;
                } else {
                    fragmentContextWrapper = null;
                }
                return fragmentContextWrapper;
            default:
                if (super.getContext() != null || this.contextFixDisabled) {
                    injectIfNeeded2();
                    fragmentContextWrapper2 = this.componentContext;
                }
                return fragmentContextWrapper2;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        switch (this.variant) {
            case 0: {
                super.onAttach(activity);
                ContextWrapper fragmentContextWrapper = this.componentContext;
                // Fails when an existing wrapper belongs to a different activity from the one now
                // attaching, so one instance is never carried across activities.
                BatteryTileHelper.checkCondition(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectIfNeeded();
                // The component lookup and casts run only on the first attach, and the cast throws
                // ClassCastException if the component does not implement HiltFragmentOwner.
                if (!this.injected) {
                    this.injected = true;
                    HiltFragmentOwner injector = (HiltFragmentOwner) generatedComponent();
                    RefreshRatesFragment fragment = (RefreshRatesFragment) this;
                    injector.getClass();
                }
                break;
            }
            default: {
                super.onAttach(activity);
                ContextWrapper fragmentContextWrapper2 = this.componentContext;
                BatteryTileHelper.checkCondition(fragmentContextWrapper2 == null || FragmentComponentManager.findActivity(fragmentContextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectIfNeeded2();
                if (!this.injected) {
                    this.injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    BetaChannelFragment fragment = (BetaChannelFragment) this;
                    injector.getClass();
                }
                break;
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        switch (this.variant) {
            case 0: {
                // This Context overload skips the activity check; it only builds the wrapper and
                // performs the one-time component lookup.
                super.onAttach(context);
                injectIfNeeded();
                if (!this.injected) {
                    this.injected = true;
                    HiltFragmentOwner injector = (HiltFragmentOwner) generatedComponent();
                    RefreshRatesFragment fragment = (RefreshRatesFragment) this;
                    injector.getClass();
                }
                break;
            }
            default: {
                super.onAttach(context);
                injectIfNeeded2();
                if (!this.injected) {
                    this.injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    BetaChannelFragment fragment = (BetaChannelFragment) this;
                    injector.getClass();
                }
                break;
            }
        }
    }
}
