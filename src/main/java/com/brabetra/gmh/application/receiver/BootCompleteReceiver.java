/*
 * Starts boot-time work once the device finishes booting. onReceive first fills bootRepository
 * from the app component that t_2.s returns, doing this once per instance. Then, for the
 * BOOT_COMPLETED action only, it hands a BootCompleteAction built with this receiver to A_2.o on
 * GmhApp.appScope.
 */
package com.brabetra.gmh.application.receiver;

import H4.A_2;

import di.AppComponent;

import receiverjobs.BootCompleteAction;
import receiverjobs.BootEntryPoint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brabetra.gmh.application.GmhApp;

import boot.BootRepository;

import v1.t_2;

import x4.h_2;

public final class BootCompleteReceiver extends BroadcastReceiver {
    /**
     * Checked both outside and inside the lock so injection happens once per receiver instance;
     * volatile makes the write inside the lock visible to later unlocked reads.
     */
    public volatile boolean initialized = false;
    public final Object lock = new Object();

    public BootRepository bootRepository;

    public final void ensureInjected(Context context, Intent intent) {
        if (this.initialized) return;
        Object monitor = this.lock;
        synchronized (monitor) {
            if (this.initialized) return;
            BootEntryPoint entryPoint = (BootEntryPoint) t_2.s(context);
            this.bootRepository = (BootRepository) ((AppComponent) entryPoint).bootRepositoryProvider.get();
            this.initialized = true;

        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.ensureInjected(context, intent);
        h_2.e(context, "context");
        h_2.e(intent, "intent");
        String action = intent.getAction();
        if (action == null) return;

        // The hashCode switch picks the candidate action and equals confirms it; any other action
        // does nothing.
        switch (action.hashCode()) {
            case 798292259:
                if (action.equals("android.intent.action.BOOT_COMPLETED")) {
                    A_2.o(GmhApp.appScope, null, 0, new BootCompleteAction(context, this, null), 3);
                }
        }

    }

}
