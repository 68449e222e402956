package app.perapp.live;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.dialog.ResponsiveBottomSheetDialog;
import app.viewmodel.live.ComponentUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import we.ContextUtils;

/**
 * Hilt base for bottom sheets; variant 1 (BetaChannelFragment) gets fragment_upd_sett, any other
 * value fragment_app_detail. Nothing is member-injected.
 */
public abstract class BaseHiltFragment extends ResponsiveBottomSheetDialog implements GeneratedComponentManager<Object> {

    public final int variant;
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean contextFixDisabled;

    public BaseHiltFragment(int i) {
        super(i == 1 ? com.brabetra.gmh.R.layout.fragment_upd_sett : com.brabetra.gmh.R.layout.fragment_app_detail);
        this.variant = i;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated with the returned inflater get a context wrapping this fragment instead
        // of the bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * componentManager is volatile and created under the lock with a second null check, so only
     * one manager is ever built and other threads see it fully constructed.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * The wrapper is built only once; contextFixDisabled is read from the base context at that
     * moment and is not refreshed afterwards.
     */
    public void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ComponentUtils.createFactoryForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless contextFixDisabled is set; after attach it always
        // returns the same wrapper.
        if (super.getContext() != null || this.contextFixDisabled) {
            initContextWrapper();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails here, since the wrapper from the first
        // attach still points at the old one.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            throw new IllegalStateException(
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }
        initContextWrapper();
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must run first so super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        initContextWrapper();
    }
}
