/*
 * Shows a screen whose content is a ToolbarLayout holding one RecyclerView, laid out vertically,
 * decorated with a LanguageItemDecoration and filled by a LanguageAdapter. onCreate first runs
 * injectOnCreate, which calls the superclass onCreate and, when the application implements b_2,
 * stores a helper from the lazily built component manager in statsHelper. The view model delegate
 * is an M1.a_2 built from the LanguageViewModel class and three StoreProducer instances. The click
 * callback set on the adapter in onCreate is removed in onDestroy before releaseOnDestroy runs.
 */
package com.brabetra.gmh.ui.lang;

import H4.A_2;

import a2.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.AdapterCallback;
import callbacks.ContextCallback;
import callbacks.StoreProducer;

import h4.b_2;
import h4.c_2;

import i.m_2;

import languagebinding.ActivityLanguageBinding;

import app.language.LanguageAdapter;
import languagelist.LanguageItemDecoration;

import languagemodel.LanguageJob;
import languagemodel.LanguageViewModel;

import sem.design.layout.ToolbarLayout;

import u0.U_2;
import u0.b0_2;

import v1.t_2;

import x4.h_2;
import x4.p_2;

public final class LanguageActivity extends m_2 implements b_2 {
    public static final int DEFAULT_STATE;
    /**
     * Monitor that guards the one-time creation of componentManager in getComponentManager.
     */
    public final Object lock;
    /**
     * Volatile, so a thread that sees it non-null outside the synchronized block sees a fully
     * constructed instance.
     */
    public volatile f4.b_2 componentManager;
    public boolean injected;
    public LanguageAdapter recyclerAdapter;
    public String currentTag;
    public String currentTitle;
    public ActivityLanguageBinding binding;
    public final M1.a_2 viewModel$delegate;
    public a_2 statsHelper;

    static {
        DEFAULT_STATE = 0;
    }

    public LanguageActivity() {
        this.lock = new Object();
        this.injected = false;

        this.m(new ContextCallback(this, 5));
        StoreProducer ownerProducer = new StoreProducer(this, 15);
        this.viewModel$delegate = new M1.a_2(p_2.a(LanguageViewModel.class), new StoreProducer(this, 16), ownerProducer, new StoreProducer(this, 17));
        this.currentTag = "";
    }


    /**
     * Returns the adapter, or calls h_2.h with the field name when it is unset; the throw null
     * after that call is reached only if the call returns, so callers never receive null.
     */
    public final LanguageAdapter getRecyclerAdapter() {
        LanguageAdapter adapter = this.recyclerAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            h_2.h("recyclerAdapter");
            throw null;
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final f4.b_2 getComponentManager() {
        if (this.componentManager == null) {
            Object lockObject = this.lock;
            synchronized (lockObject) {
                // Checked again inside the lock because another thread may have created the
                // manager between the first check and taking the lock; without it two instances
                // could be made.
                if (this.componentManager == null) {
                    this.componentManager = new f4.b_2((Activity) this);
                }
            }
        }

        return this.componentManager;
    }

    public final void injectOnCreate(Bundle savedInstanceState) {
        // The superclass onCreate is called here, so onCreate below must not call it again.
        super.onCreate(savedInstanceState);
        // statsHelper is assigned only when the application implements b_2, and k is then set only
        // if p() returns true; otherwise k keeps its previous value.
        if (this.getApplication() instanceof b_2 && (statsHelper = getComponentManager().c()).p()) {
            statsHelper.k = this.a();
        }
    }

    public final void releaseOnDestroy() {
        // The superclass onDestroy runs first, and then k is cleared so the helper drops what
        // injectOnCreate stored.
        super.onDestroy();
        a_2 holder = this.statsHelper;
        // statsHelper stays null when the application is not a b_2, hence this check.
        if (holder != null) {
            holder.k = null;
        }

    }

    @Override
    public final Object d() {
        // Creates the component manager on first use, then delegates to it.
        return this.getComponentManager().d();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.injectOnCreate((Bundle) savedInstanceState);
        // Inflated without a parent; the root is cast to ToolbarLayout below, so the layout's root
        // view must be one.
        View root = this.getLayoutInflater().inflate(2131558437, null, false);
        RecyclerView list = (RecyclerView) c_2.h(root, 2131362415);
        // A missing list is reported by its resource name as a NullPointerException, so the
        // activity fails at creation rather than on first use.
        if (list == null) {
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(2131362415));
            throw new NullPointerException(message);
        }
        ToolbarLayout layout = (ToolbarLayout) root;
        this.binding = new ActivityLanguageBinding(layout, list);
        this.setContentView(layout);
        ActivityLanguageBinding languageBinding = this.binding;
        if (languageBinding == null) {
            h_2.h("mBinding");
            throw null;
        }

        // Orientation 1 is LinearLayoutManager.VERTICAL.
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        RecyclerView recyclerView = languageBinding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        Context context = recyclerView.getContext();
        h_2.d(context, "getContext(...)");
        recyclerView.j(new LanguageItemDecoration(context));
        recyclerView.setAdapter(getRecyclerAdapter());

        // This callback is given the activity, so onDestroy sets it back to null.
        this.getRecyclerAdapter().onItemClick = new AdapterCallback(2, this);

        A_2.o(
                U_2.g(this),
                null,
                0,
                new LanguageJob(this, null),
                3
        );
    }

    @Override
    public final b0_2 r() {
        return t_2.t(this, super.r());
    }

    @Override
    public final void onDestroy() {
        // The callback is cleared before release so the adapter no longer refers to this activity;
        // getRecyclerAdapter throws here if the adapter was never set.
        this.getRecyclerAdapter().onItemClick = null;
        this.releaseOnDestroy();
    }
}
