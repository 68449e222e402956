/*
 * Shared base for three fragments, chosen by the variant passed to the constructor. The variant
 * picks the layout and lazily builds one FragmentComponentManager. It also wraps the fragment's
 * context and layout inflater in a FragmentContextWrapper and injects fields into the concrete
 * subclass on first attach. onAttach sets up the wrapper and then injects, once, guarded by the
 * injected flag; generatedComponent and getContext may be called afterwards. Injection casts this
 * to FragmentExtra, FragmentRefreshRates or FragmentScreenOff by variant, so the variant must
 * match the concrete subclass.
 */
package app.rates;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.battery2.BatteryTileHelper;
import app.battery2.DialogHelper;
import app.battery2.SensorManagerHolder;
import app.startup.AppComponent;
import app.startup.ModuleComponent;
import app.viewmodel.ComponentUtils;
import app.worker.ViewModelFactory;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.main.fragments.FragmentExtra;
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates;
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff;

import a9.SettingsToggle;

import telvatec.KmsAdapter;

import tc.FragmentComponentManager;
import tc.FragmentContextWrapper;

import vc.ComponentManagerProvider;

import w1.ExtraFragmentHost;

import we.ContextUtils;

public abstract class HiltFragmentBase extends ExtraFragmentHost implements ComponentManagerProvider {

    /**
     * Monitor for the double-checked creation of componentManager, shared by all three variants.
     */
    public final Object lock;

    /**
     * Set from ContextUtils when the wrapper is built. When true, getContext keeps returning the
     * wrapper even after the base context has gone null.
     */
    public boolean contextChecked;

    /**
     * Set before injection runs, so a repeated onAttach skips injecting a second time.
     */
    public boolean injected;

    /**
     * Built once, on the first attach or the first getContext that passes the null check, and
     * reused after that.
     */
    public FragmentContextWrapper contextWrapper;

    /**
     * Volatile so that the unlocked first read in the double-checked getters sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * 0 selects FragmentExtra, 1 FragmentRefreshRates, and other values FragmentScreenOff
     * injection in onAttach.
     */
    public final int variant;

    // The variant picks the layout and the fragment whose fields get injected:
    // 0 = FragmentExtra, 1 = FragmentRefreshRates, 2 = FragmentScreenOff.
    public HiltFragmentBase(int variant) {
        // Any variant other than 1 or 2 gets the extra-fragment layout.
        super(variant == 1 ? R.layout.fragment_hz_mod
                : variant == 2 ? R.layout.fragment_so_mod
                : R.layout.fragment_xtra_mod);

        this.variant = variant;
        this.contextChecked = false;
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Double-checked locking: the outer read avoids locking once the manager exists, and the inner
     * check stops two threads from each creating one.
     */
    private final Object getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Same body as getComponentManager; generatedComponent calls it for variant 2.
     */
    private final Object getComponentManagerAlt() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enter and exit transitions get SettingsToggle(true), while return and reenter get
        // SettingsToggle(false).
        ensureAnimationInfo().enterTransition = new SettingsToggle(true);
        ensureAnimationInfo().exitTransition = new SettingsToggle(true);
        ensureAnimationInfo().returnTransition = new SettingsToggle(false);
        ensureAnimationInfo().reenterTransition = new SettingsToggle(false);
    }

    /**
     * All three branches do the same thing: they clone the parent inflater with a
     * FragmentContextWrapper, so views this fragment inflates get the wrapper as their context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        switch (variant) {
            case 1:
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(
                        new FragmentContextWrapper(inflater, this));
            case 2:
                LayoutInflater inflater2 = super.onGetLayoutInflater(savedInstanceState);
                return inflater2.cloneInContext(
                        new FragmentContextWrapper(inflater2, this));
            default:
                LayoutInflater inflater3 = super.onGetLayoutInflater(savedInstanceState);
                return inflater3.cloneInContext(
                        new FragmentContextWrapper(inflater3, this));
        }
    }

    /**
     * Only the first call builds the wrapper, and contextChecked is read from the base context at
     * that moment. The V1 and V2 copies below are identical and serve variants 1 and 2.
     */
    public void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            this.contextChecked = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant-1 copy of initContextWrapper.
     */
    public void initContextWrapperV1() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            this.contextChecked = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant-2 copy of initContextWrapper.
     */
    public void initContextWrapperV2() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            this.contextChecked = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant-0 injection: the component must cast to both HzInputState and ModuleComponent. The
     * FragmentExtra's dialogHelper comes from the app module's provider.
     */
    public void injectFragmentDependencies() {
        if (!injected) {
            injected = true;
            HzInputState entryPoint = (HzInputState) generatedComponent();
            ((FragmentExtra) this).dialogHelper =
                    (DialogHelper) ((ModuleComponent) entryPoint).appModule.dialogHelperProvider.get();
        }
    }

    /**
     * Every variant returns the component of the same lazily created manager; the default branch
     * inlines the same double-checked creation.
     */
    @Override
    public final Object generatedComponent() {
        switch (variant) {
            case 1:
                return getComponentManager();
            case 2:
                return getComponentManagerAlt();
            default:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
        }
    }

    /**
     * All variants wrap the superclass factory with ComponentUtils.createFactoryForFragment.
     */
    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        switch (variant) {
            case 1:
                return ComponentUtils.createFactoryForFragment(
                        this, super.getDefaultViewModelProviderFactory());
            case 2:
                return ComponentUtils.createFactoryForFragment(
                        this, super.getDefaultViewModelProviderFactory());
            default:
                return ComponentUtils.createFactoryForFragment(
                        this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Returns null only when the base context is null and contextChecked is false; otherwise it
     * ensures the wrapper exists and returns it. For example, before the first attach both
     * conditions hold, so the result is null. After a detach with contextChecked true, the
     * existing wrapper is still returned.
     */
    @Override
    public final Context getContext() {
        switch (variant) {
            case 1: {
                FragmentContextWrapper wrapper;
                if (super.getContext() == null && !this.contextChecked) {
                    wrapper = null;
                } else {
                    initContextWrapperV1();
                    wrapper = contextWrapper;
                }
                return wrapper;
            }
            case 2: {
                FragmentContextWrapper wrapper;
                if (super.getContext() == null && !this.contextChecked) {
                    wrapper = null;
                } else {
                    initContextWrapperV2();
                    wrapper = contextWrapper;
                }
                return wrapper;
            }
            default: {
                FragmentContextWrapper wrapper;
                if (super.getContext() == null && !this.contextChecked) {
                    wrapper = null;
                } else {
                    initContextWrapper();
                    wrapper = contextWrapper;
                }
                return wrapper;
            }
        }
    }

    /**
     * Legacy overload: it sets mCalled itself instead of calling super, which satisfies the
     * Fragment check that onAttach reached the base class. It then verifies the activity before
     * building the wrapper and injecting.
     */
    @Override
    public final void onAttach(Activity activity) {
        if (variant == 0) {
            mCalled = true;
            FragmentContextWrapper fragmentContextWrapper = contextWrapper;
            // Passes when no wrapper exists yet, or when the activity found behind the existing
            // wrapper is this same activity; otherwise checkState fails with the message.
            BatteryTileHelper.checkState(
                    fragmentContextWrapper == null || (FragmentComponentManager.findActivity(fragmentContextWrapper) == activity),
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            initContextWrapper();
            injectFragmentDependencies();
        } else if (variant == 1) {
            mCalled = true;
            FragmentContextWrapper fragmentContextWrapper = contextWrapper;
            BatteryTileHelper.checkState(
                    fragmentContextWrapper == null || (FragmentComponentManager.findActivity(fragmentContextWrapper) == activity),
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            initContextWrapperV1();
            // Variant 1: the component is only cast to check its type, and dialogHelper gets a new
            // KmsAdapter(1) built here instead of taken from the component.
            if (!injected) {
                injected = true;
                RatesComponent component = (RatesComponent) generatedComponent();
                FragmentRefreshRates rates = (FragmentRefreshRates) this;
                ((ModuleComponent) component).getClass();
                rates.dialogHelper = new KmsAdapter(1);
            }
        } else {
            mCalled = true;
            FragmentContextWrapper fragmentContextWrapper = contextWrapper;
            BatteryTileHelper.checkState(
                    fragmentContextWrapper == null || (FragmentComponentManager.findActivity(fragmentContextWrapper) == activity),
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            initContextWrapperV2();
            // Variant 2: settingsHelper becomes a SensorManagerHolder around the singleton
            // module's sensorManager, reached through the ModuleComponent's app component.
            if (!injected) {
                injected = true;
                ComponentEntryPoint entryPoint = (ComponentEntryPoint) generatedComponent();
                FragmentScreenOff screenOff = (FragmentScreenOff) this;
                AppComponent appComponent = ((ModuleComponent) entryPoint).appComponent;
                screenOff.settingsHelper =
                        new SensorManagerHolder(appComponent.singletonComponent.module.sensorManager);
            }
        }
    }

    /**
     * Context overload: it calls super.onAttach and has no same-activity check. Wrapper setup and
     * per-variant injection match the Activity overload.
     */
    @Override
    public final void onAttach(Context context) {
        if (variant == 0) {
            super.onAttach(context);
            initContextWrapper();
            injectFragmentDependencies();
        } else if (variant == 1) {
            super.onAttach(context);
            initContextWrapperV1();
            if (!injected) {
                injected = true;
                RatesComponent component = (RatesComponent) generatedComponent();
                FragmentRefreshRates rates = (FragmentRefreshRates) this;
                ((ModuleComponent) component).getClass();
                rates.dialogHelper = new KmsAdapter(1);
            }
        } else {
            super.onAttach(context);
            initContextWrapperV2();
            if (!injected) {
                injected = true;
                ComponentEntryPoint entryPoint = (ComponentEntryPoint) generatedComponent();
                FragmentScreenOff screenOff = (FragmentScreenOff) this;
                AppComponent appComponent = ((ModuleComponent) entryPoint).appComponent;
                screenOff.settingsHelper =
                        new SensorManagerHolder(appComponent.singletonComponent.module.sensorManager);
            }
        }
    }
}
