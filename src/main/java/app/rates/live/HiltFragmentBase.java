package app.rates.live;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.battery2.SensorManagerHolder;
import app.viewmodel.live.ComponentUtils;

import com.brabetra.gmh.R;
import app.battery2.BatteryProtection;
import com.brabetra.gmh.ui.main.fragments.FragmentExtra;
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates;
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff;

import com.google.android.material.transition.MaterialSharedAxis;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import telvatec.KmsAdapter;

import we.ContextUtils;

/**
 * Base for three fragments. The variant fixes the layout and what onAttach injects:
 * 0 = FragmentExtra, 1 = FragmentRefreshRates, 2 = FragmentScreenOff.
 */
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    public final Object lock = new Object();

    public boolean contextChecked;

    public boolean injected;

    public ContextWrapper contextWrapper;

    /**
     * volatile lets a thread that skips the lock see a fully built manager in the double-checked
     * creation.
     */
    public volatile FragmentComponentManager componentManager;

    public final int variant;

    public HiltFragmentBase(int variant) {
        // Any variant other than 1 or 2 gets the extra-mod layout.
        super(variant == 1 ? R.layout.fragment_hz_mod
                : variant == 2 ? R.layout.fragment_so_mod
                : R.layout.fragment_xtra_mod);
        this.variant = variant;
    }

    // androidx Fragment members under the shrunk names the first commit's tab classes call them by:
    // getString, getString with arguments, requireContext, requireActivity, the parent fragment
    // manager (where the tabs' dialogs and results go) and the view's lifecycle owner.
    public final String p(int resId) { return getString(resId); }

    public final String q(int resId, Object... formatArgs) { return getString(resId, formatArgs); }

    public final Context P() { return requireContext(); }

    public final FragmentActivity O() { return requireActivity(); }

    public final FragmentManager n() { return getParentFragmentManager(); }

    public final LifecycleOwner s() { return getViewLifecycleOwner(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true));
        setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true));
        setReturnTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false));
        setReenterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get a FragmentContextWrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Built once; later calls keep the first wrapper. */
    public void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ComponentUtils.createFactoryForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null before attach unless contextChecked is set; otherwise the wrapper, made on first use.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            throw new IllegalStateException(
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    /** Runs once per fragment. */
    private void inject() {
        if (injected) {
            return;
        }
        injected = true;
        if (variant == 0) {
            // The extras tab's renderer asks the battery-protection controls what the device has.
            ((FragmentExtra) this).setBatteryProtection(new BatteryProtection(requireContext()));
        } else if (variant == 1) {
            ((FragmentRefreshRates) this).setAdapter(new KmsAdapter(1));
        } else if (variant == 2) {
            // ScreenOffOptionListener option 0 needs this assignment. Without it, that click throws.
            ((FragmentScreenOff) this).setSettingsHelper(new SensorManagerHolder(requireContext()));
        }
    }
}
