/*
 * Runs an Android service that hosts network-speed listeners and drives a NetSpeedServiceDelegate
 * taken from the Hilt component. onCreate fetches the delegate once, attaches the service as its
 * context and listener host, and registers a receiver for screen on and off broadcasts. Each start
 * command does one of two things: when GmhService.netSpeedStopped is true it tears the delegate
 * down and stops the service, otherwise it starts updates and launches collection in the
 * delegate's scope. onDestroy repeats the teardown and unregisters the receiver, so onCreate must
 * have set the delegate before either of those paths runs.
 */
package com.brabetra.gmh.application.service.netspeed

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import androidx.picker.widget.c_2
import com.brabetra.gmh.application.service.gmhservice.GmhService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.startup.CoreComponent as ServiceComponentImpl
import kotlinx.coroutines.launch
import listener.NetSpeedListener
import netspeed.NetSpeedListenerHost
import netspeed.NetSpeedServiceDelegate
import netspeed.NetSpeedServiceInjector
import netspeed.ScreenStateReceiver
import servicehelpers.ServiceHelper

class NetSpeedService : Service(), NetSpeedListenerHost, GeneratedComponentManager<Any> {

    /**
     * Volatile together with the lock gives double-checked creation in generatedComponent, so
     * concurrent callers share a single ServiceComponentManager.
     */
    @Volatile
    private var component: ServiceComponentManager? = null
    private val lock = Any()

    private lateinit var netSpeedServiceDelegate: NetSpeedServiceDelegate
    /**
     * Guards initDelegate so the delegate is fetched from the component only once, even if
     * initDelegate runs again.
     */
    private var delegateInitialized: Boolean = false

    override fun generatedComponent(): Any {
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = ServiceComponentManager(this)
                }
            }
        }
        // The !! holds because the block above has assigned component before this read.
        return component!!.generatedComponent()
    }

    companion object {
        /**
         * Set true in onCreate and false in onDestroy; volatile so other threads see the latest
         * value without locking.
         */
        @Volatile
        var isRunning = false
    }

    /**
     * Keeps listeners in insertion order; addListener skips a listener already present, so each
     * one appears at most once.
     */
    private val listeners: ArrayList<NetSpeedListener> = arrayListOf()

    override fun addListener(listener: NetSpeedListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeListener(listener: NetSpeedListener) {
        listeners.remove(listener)
    }

    /**
     * Returning null means clients cannot bind, so the service is driven only through start
     * commands.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    fun initDelegate() {
        if (!delegateInitialized) {
            delegateInitialized = true
            netSpeedServiceDelegate = (generatedComponent() as NetSpeedServiceInjector as ServiceComponentImpl).netSpeedServiceDelegate()
        }
        // super.onCreate runs here, so onCreate reaches the framework implementation through
        // initDelegate.
        super.onCreate()
    }

    override fun onCreate() {
        initDelegate()
        isRunning = true
        // onStartCommand and onDestroy both read the delegate's fields, so it is attached before
        // any start command arrives.
        netSpeedServiceDelegate.attach(this, this)
        // Register for screen on/off broadcast events
        val screenOnOffFilter = IntentFilter()
        screenOnOffFilter.addAction(Intent.ACTION_SCREEN_OFF)
        screenOnOffFilter.addAction(Intent.ACTION_SCREEN_ON)
        // Priority 999 places this receiver early among receivers of the same broadcast.
        screenOnOffFilter.priority = 999
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above registration goes through c_2.q instead of registerReceiver.
            c_2.q(this, screenStateReceiver, screenOnOffFilter)
        }else{
            registerReceiver(screenStateReceiver, screenOnOffFilter)
        }
    }

    override fun onDestroy() {
        isRunning = false
        // Cancels the untagged notification with id 7, stops updates and clears the delegate's
        // references to this service, then cancels both jobs.
        netSpeedServiceDelegate.notifier.notificationManager.cancel(null, 7)
        netSpeedServiceDelegate.stopUpdates()
        netSpeedServiceDelegate.serviceContext = null
        netSpeedServiceDelegate.listenerHost = null
        netSpeedServiceDelegate.trafficMonitor.job.cancel(null)
        netSpeedServiceDelegate.job.cancel(null)
        ServiceHelper.removeForeground(this)
        stopSelf()
        // Pairs with the registration in onCreate; the lazy property hands back the same receiver
        // instance both times.
        unregisterReceiver(screenStateReceiver)
        super.onDestroy()
    }


    /**
     * NONE mode skips synchronization; the property is read in onCreate and onDestroy.
     */
    private val screenStateReceiver: ScreenStateReceiver by lazy(LazyThreadSafetyMode.NONE) { ScreenStateReceiver(this)  }

    /** Screen off: the traffic sampling stops until the next start command. */
    fun pauseUpdates() = netSpeedServiceDelegate.stopUpdates()


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Same teardown as onDestroy; START_NOT_STICKY keeps the system from recreating the
        // service once it has stopped.
        return if (GmhService.netSpeedStopped.value){
            netSpeedServiceDelegate.notifier.notificationManager.cancel(null, 7)
            netSpeedServiceDelegate.stopUpdates()
            netSpeedServiceDelegate.serviceContext = null
            netSpeedServiceDelegate.listenerHost = null
            netSpeedServiceDelegate.trafficMonitor.job.cancel(null)
            netSpeedServiceDelegate.job.cancel(null)
            ServiceHelper.removeForeground(this)
            stopSelf()
            START_NOT_STICKY
        }else{
            val delegate = netSpeedServiceDelegate
            delegate.startUpdates()
            // collectNetSpeed suspends, so it runs in a new coroutine in the delegate's scope on
            // every start command; START_STICKY asks the system to recreate the service if its
            // process is killed.
            delegate.launch {
                delegate.collectNetSpeed()
            }
            START_STICKY
        }
    }
}
