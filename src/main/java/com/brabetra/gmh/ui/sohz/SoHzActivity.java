/*
 * Shows a screen with a TextView, a SeslSeekBar, a SwitchItemView and a second TextView inside a
 * ToolbarLayout, all bound in onCreate into an M1.a_2 kept in binding. After binding, onCreate
 * passes a CheckedChangeCallback to B().Y under the key "SoHzActivity", then hands ObserveStateJob
 * and ObserveItemsJob to A_2.o. showConfirmDialog builds a ConfirmDialogFragment whose arguments
 * carry the same "SoHzActivity" string under "0X3". onDestroy detaches the seek bar listener
 * before the shared release step clears statsHelper's k field.
 */
package com.brabetra.gmh.ui.sohz;

import H4.A_2;

import a2.a_2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.core.widget.NestedScrollView;

import callbacks.ContextCallback;

import dialogcontents.DialogContents;

import dialogs.ConfirmDialogFragment;

import h4.b_2;
import h4.c_2;

import i.m_2;

import itemcallbacks.ItemCallback;

import java.util.List;

import producers.ViewModelStoreProducer;

import resultcallbacks.CheckedChangeCallback;

import sem.design.layout.ToolbarLayout;
import sem.design.widget.SwitchItemView;

import settings.SettingsStore;

import sohzmodel.ObserveItemsJob;
import sohzmodel.ObserveStateJob;
import sohzmodel.SoHzViewModel;

import u0.U_2;
import u0.b0_2;

import v1.t_2;

import x4.h_2;
import x4.p_2;

public final class SoHzActivity extends m_2 implements b_2 {
    public static final int DEFAULT_STATE;
    public final Object lock;
    public volatile f4.b_2 componentManager;
    public boolean injected;
    public a_2 statsHelper;
    public SettingsStore settingsStore;
    public final M1.a_2 viewModel$delegate;
    public M1.a_2 binding;
    public List items;
    public final ItemCallback itemCallback;

    static {
        DEFAULT_STATE = 0;
    }

    public SoHzActivity() {
        this.lock = new Object();
        this.injected = false;

        this.m(new ContextCallback(this, 15));
        ViewModelStoreProducer ownerProducer = new ViewModelStoreProducer(this, 12);
        this.viewModel$delegate = new M1.a_2(p_2.a(SoHzViewModel.class), new ViewModelStoreProducer(this, 13), ownerProducer, new ViewModelStoreProducer(this, 14));
        this.itemCallback = new ItemCallback(29, this);
    }

    /**
     * Takes the activity as a parameter instead of using this, and returns what the delegate's b()
     * yields, cast to SoHzViewModel.
     */
    public static final SoHzViewModel getViewModel(SoHzActivity activity) {
        return (SoHzViewModel) activity.viewModel$delegate.b();
    }

    /**
     * Builds a two-button dialog from four string resources; only the first three pass through
     * h_2.d, and the negative text is used as returned.
     */
    public static final void showConfirmDialog(SoHzActivity activity) {
        String message = activity.getString(2131951652);
        h_2.d(message, "getString(...)");
        String title = activity.getString(2131951738);
        h_2.d(title, "getString(...)");
        String positiveText = activity.getString(2131951664);
        h_2.d(positiveText, "getString(...)");
        String negativeText = activity.getString(2131951728);
        DialogContents dc = new DialogContents(title, message, positiveText, negativeText);
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("dialogContents", dc);
        // This tag is the same string onCreate passes to B().Y together with the
        // CheckedChangeCallback.
        args.putString("0X3", "SoHzActivity");
        dialog.S(args);
        dialog.Y(activity.B(), (String)null);
    }

    // Lazily creates the component manager with double-checked locking.
    public final f4.b_2 getComponentManager() {
        if (this.componentManager == null) {
            Object lockObject = this.lock;
            synchronized(lockObject){
                // The second null check under the lock keeps a concurrent caller from replacing a
                // manager that another thread has just created.
                if (this.componentManager == null) {
                    this.componentManager = new f4.b_2((Activity)this);
                }
            }
        }
        return this.componentManager;
    }

    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass onCreate runs here first, and k is set only when the application is a b_2
        // and p() returns true.
        if (this.getApplication() instanceof b_2 && (statsHelper = getComponentManager().c()).p()) {
            statsHelper.k = this.a();
        }
    }

    public final void releaseOnDestroy() {
        // The superclass onDestroy comes before clearing k; statsHelper is null when injection was
        // skipped.
        super.onDestroy();
        a_2 holder = this.statsHelper;
        if (holder != null) {
            holder.k = null;
        }
    }

    @Override
    public final Object d() {
        return this.getComponentManager().d();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.injectOnCreate((Bundle)savedInstanceState);
        View root = this.getLayoutInflater().inflate(2131558446, null, false);
        // Id reported if a required view is missing.
        int missingId = 2131362188;
        TextView textView = (TextView) c_2.h(root, 2131362188);
        if (textView != null) {
            missingId = 2131362331;
            if ((NestedScrollView) c_2.h(root, 2131362331) != null) {
                missingId = 2131362491;
                SeslSeekBar seekBar = (SeslSeekBar) c_2.h(root, 2131362491);
                if (seekBar != null) {
                    missingId = 2131362665;
                    SwitchItemView switchItem = (SwitchItemView) c_2.h(root, 2131362665);
                    if (switchItem != null) {
                        ToolbarLayout layout = (ToolbarLayout) root;
                        // The second TextView is looked up after the root cast, and missingId is
                        // updated only after this check fails, so a missing view here still
                        // reports 2131362817.
                        TextView secondTextView = (TextView) c_2.h(root, 2131362817);
                        if (secondTextView != null) {
                            // The trailing 7 is passed straight to the M1.a_2 constructor, and
                            // layout appears twice, as root and as the fifth argument.
                            this.binding = new M1.a_2(layout, textView, seekBar, switchItem, layout, secondTextView, 7);
                            this.setContentView(layout);
                            // Registered before the jobs are handed over, under the same key
                            // showConfirmDialog stores in the dialog's "0X3" argument.
                            this.B().Y("SoHzActivity", this, new CheckedChangeCallback(14, this));
                            A_2.o(
                                    U_2.g(this),
                                    null,
                                    0,
                                    new ObserveStateJob(this, null),
                                    3
                            );

                            A_2.o(
                                    U_2.g(this),
                                    null,
                                    0,
                                    new ObserveItemsJob(this, null),
                                    3
                            );
                            return;
                        }
                        missingId = 2131362817;
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; missingId names that view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final b0_2 r() {
        return t_2.t(this, super.r());
    }

    @Override
    public final void onDestroy() {
        // The seek bar comes from the binding's field d and has its listener removed before
        // release; binding is null only if onCreate failed before assigning it, in which case
        // h_2.h is called and throw null follows.
        M1.a_2 sohzBinding = this.binding;
        if(sohzBinding != null) {
            ((SeslSeekBar) sohzBinding.d).setOnSeekBarChangeListener((SeslSeekBar.OnSeekBarChangeListener)null);
            this.releaseOnDestroy();
            return;
        } else {
            h_2.h("binding");
            throw null;
        }
    }
}
