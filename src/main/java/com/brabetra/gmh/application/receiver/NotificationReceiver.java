/*
 * Handles three notification actions. onReceive fills notificationRepository once and then matches
 * the intent action. Dismiss cancels the notification with id 10. Disable cancels that same
 * notification and hands a DisableMiraFenAction to A_2.o on GmhApp.appScope. Open starts
 * MiraFenActivity. A null or unmatched action does nothing.
 */
package com.brabetra.gmh.application.receiver;

import services.SystemServices;

import H4.A_2;

import launch.ActivityOptionsHelper;

import di.AppComponent;

import receiverjobs.DisableMiraFenAction;
import receiverjobs.NotificationEntryPoint;

import android.app.ActivityOptions;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.brabetra.gmh.application.GmhApp;
import com.brabetra.gmh.ui.mirafen.MiraFenActivity;

import repository.NotificationRepository;

import v1.t_2;

import x4.h_2;

public final class NotificationReceiver extends BroadcastReceiver {
    /**
     * Volatile so the unlocked check sees the write made inside the lock; the second check inside
     * stops a racing call from injecting twice.
     */
    public volatile boolean initialized = false;
    public final Object lock = new Object();

    public NotificationRepository notificationRepository;

    public final void ensureInjected(Context context, Intent intent) {
        if (this.initialized) return;

        Object monitor = this.lock;
        synchronized (monitor) {
            if (this.initialized) return;

            NotificationEntryPoint entryPoint = (NotificationEntryPoint) t_2.s(context);
            this.notificationRepository = (NotificationRepository) ((AppComponent) entryPoint).notificationRepositoryProvider.get();
            this.initialized = true;

        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        this.ensureInjected(context, intent);
        h_2.e(context, "context");
        h_2.e(intent, "intent");
        String action = intent.getAction();
        if (action != null) {
            // Each case confirms the hash match with equals; if that fails, control falls into the
            // next case, whose equals check is for a different string and also fails, so the
            // switch ends with no effect.
            switch (action.hashCode()) {
                case 338509232:
                    if (action.equals("com.brabetra.gmh.ACTION_DISMISS_NOTIF")) {
                        Object notificationManager = SystemServices.getNotificationManager(context);
                        h_2.d(notificationManager, "getSystemService(...)");
                        NotificationManager notManger = (NotificationManager)notificationManager;

                        // Only id 10 is cancelled, the same id the disable action removes.
                        notManger.cancel(10);
                        return;
                    }
                case 1178381250:
                    if (action.equals("com.brabetra.gmh.ACTION_DISABLE_MIRAFEN")) {
                        Object notificationManager = SystemServices.getNotificationManager(context);
                        h_2.d(notificationManager, "getSystemService(...)");
                        NotificationManager notMgr = (NotificationManager)notificationManager;

                        notMgr.cancel(10);
                        // The notification is cancelled first, then the disable work is handed to
                        // A_2.o with this receiver.
                        A_2.o(GmhApp.appScope, null, 0, new DisableMiraFenAction(this, null), 3);
                        return;
                    }
                case 623537786:
                    if (action.equals("com.brabetra.gmh.ACTION_OPEN_MIRAFEN")) {
                        Intent optIntent = new Intent(context, MiraFenActivity.class);
                        optIntent.addFlags(335544320);
                        // On API 34 and later the start passes options from makeBasic, adjusted by
                        // ActivityOptionsHelper.configure; earlier versions start the activity
                        // without options.
                        if(Build.VERSION.SDK_INT >= 34) {
                            ActivityOptions options = ActivityOptions.makeBasic();
                            options = ActivityOptionsHelper.configure(options);
                            context.startActivity(optIntent, options.toBundle());
                        } else {
                            context.startActivity(optIntent);
                        }
                        return;
                    }
            }
        }

    }

}
