/*
 * A foreground service that runs a NetSpeedDelegate and listens for screen on and off broadcasts.
 * onCreate gets the delegate from a component built on first use and registers the receiver.
 * onStartCommand then puts the service in the foreground with the delegate's notification and
 * starts the delegate. onDestroy undoes these steps in reverse. onCreate must run before the other
 * callbacks, because getNetSpeedDelegate throws while the delegate is unset.
 */
package com.brabetra.gmh.service.netspeed;

import di.ComponentRegistry;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import compat.AutofillCompat;

import managers.ServiceComponentHolder;

import components.ComponentProvider;

import java.util.concurrent.CancellationException;

import helpers.ServiceHelper;

import netspeed.NetSpeedDelegate;

import kotlin.jvm.internal.Intrinsics;

import netspeed.NetSpeedReceiver;

import app.startup.ServiceComponent;

import provider.ReceiverProvider;

import factory.ReceiverFactory;

public final class NetSpeedService extends Service implements ComponentProvider {

    /**
     * Volatile so that the double-checked locking in component() never sees a holder that is only
     * partly built.
     */
    public volatile ServiceComponentHolder componentHolder;
    public final Object lock = new Object();
    /**
     * Makes sure the delegate is fetched from the component only once, even if initDelegate runs
     * again.
     */
    public boolean initialized = false;
    public NetSpeedDelegate netSpeedDelegate;
    /**
     * onCreate and onDestroy both take the receiver from this provider, so unregistering only
     * matches if value() returns the instance that was registered.
     */
    public final ReceiverProvider receiverProvider;

    public static final int DEFAULT_NOTIFICATION_ID = 0;

    public NetSpeedService() {
        ReceiverFactory receiverFactory = new ReceiverFactory(4, this);
        receiverProvider = new ReceiverProvider(receiverFactory);
    }

    @Override
    public final Object component() {
        // The first check skips the lock once the holder exists. The second check, inside the
        // lock, stops two threads from each building one.
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ServiceComponentHolder(this);
                }
            }
        }
        return componentHolder.component();
    }

    public final void initDelegate(){
        if (!initialized){
            initialized = true;
            // The component must be a ComponentRegistry, or this cast throws ClassCastException.
            netSpeedDelegate = (NetSpeedDelegate) ((ComponentRegistry) (ServiceComponent) this.component()).netSpeedDelegateProvider.get();
        }
        // super.onCreate runs here rather than in onCreate, so every onCreate path goes through
        // initDelegate.
        super.onCreate();
    }

    @Override
    public final void onCreate() {
        initDelegate();
        final IntentFilter myFilter = new IntentFilter();
        myFilter.addAction(Intent.ACTION_SCREEN_OFF);
        myFilter.addAction(Intent.ACTION_SCREEN_ON);
        myFilter.setPriority(999);
        // From API 33 the receiver is registered through the compat helper; older versions use the
        // plain Context call.
        if (Build.VERSION.SDK_INT >= 33) {
            AutofillCompat.registerReceiverCompat(
                    this,
                    (NetSpeedReceiver) receiverProvider.value(),
                    myFilter
            );
        } else {
            registerReceiver((NetSpeedReceiver) receiverProvider.value(), myFilter);
        }
    }

    @Override
    public final void onDestroy() {
        // The delegate is stopped before the receiver is removed and the service leaves the
        // foreground.
        getNetSpeedDelegate().stop();
        try {
            unregisterReceiver((NetSpeedReceiver) receiverProvider.value());
        }catch (Exception e){
            // Any other failure from unregisterReceiver, such as a receiver that was never
            // registered, is swallowed. A CancellationException is rethrown so that cancellation
            // still propagates.
            if(e instanceof CancellationException) throw e;
        }
        ServiceHelper.stopForegroundCompat(this);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder notificationBuilder = getNetSpeedDelegate().notificationBuilder;
        // Uses notification id 7. The delegate's notificationBuilder must already be set when the
        // start command arrives.
        startForeground(7, notificationBuilder.build());
        getNetSpeedDelegate().start();
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // never read here, so a redelivered null intent does no harm.
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public final NetSpeedDelegate getNetSpeedDelegate(){
        NetSpeedDelegate netSpeedDelegate = this.netSpeedDelegate;
        if (netSpeedDelegate == null) {
            // Throws when onCreate has not yet set the delegate; the following throw null only
            // satisfies the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("netSpeedDelegate");
            throw null;
        }
        return netSpeedDelegate;
    }

}
