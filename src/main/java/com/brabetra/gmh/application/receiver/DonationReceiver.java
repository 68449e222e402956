/*
 * Forwards each broadcast it receives to DonationAction. On first use, ensureInjected takes the
 * app component from t_2.s and fills donationRepository. It also builds a DonationManager from the
 * application context, a repository and the donation settings. onReceive then hands a
 * DonationAction holding the intent and this receiver to A_2.o on GmhApp.appScope with G_2.b.
 */
package com.brabetra.gmh.application.receiver;

import donation.DonationManager;

import H4.A_2;
import H4.G_2;

import di.AppComponent;

import receiverjobs.DonationAction;
import receiverjobs.DonationEntryPoint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brabetra.gmh.application.GmhApp;

import repository.DonationRepository;

import settings.DonationSettings;

import i.a_2;

import v1.t_2;

import x4.h_2;

public final class DonationReceiver extends BroadcastReceiver {
    /**
     * Double-checked flag, read outside and again inside the lock, so both fields are filled once
     * per receiver instance even if two calls race.
     */
    public volatile boolean initialized = false;
    public final Object lock = new Object();

    public DonationRepository donationRepository;
    public DonationManager donationManager;

    public final void ensureInjected(Context context, Intent intent) {
        if (this.initialized) return;

        Object monitor = this.lock;
        synchronized (monitor) {
            if (this.initialized) return;

            AppComponent appComponent = (AppComponent) (DonationEntryPoint) t_2.s(context);
            this.donationRepository = (DonationRepository) appComponent.donationRepositoryProvider.get();
            Context appContext = appComponent.applicationContextModule.a;
            a_2.f(appContext);
            DonationRepository repository = (DonationRepository) appComponent.donationRepositoryProvider.get();
            DonationSettings settings = (DonationSettings) appComponent.donationSettingsProvider.get();
            this.donationManager = new DonationManager(appContext, repository, settings);
            this.initialized = true;

        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.ensureInjected(context, intent);
        h_2.e(context, "context");
        h_2.e(intent, "intent");
        // No action check happens here, so the whole intent, whatever its action, is passed on to
        // DonationAction.
        A_2.o(GmhApp.appScope, G_2.b, 0, new DonationAction(intent, this, null), 2);
    }

}
