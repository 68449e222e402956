/*
 * Exposes the stored master switch and dark-mode choice as a state flow, and runs dark-mode
 * application jobs on the main thread. The constructor maps the preferences store's flow through
 * PrefFlows.appPrefs and shares it eagerly within this object's own scope, so reading starts at
 * construction. applyDarkMode keeps at most one SensorOffJob launched from here, because each call
 * cancels the previous one before starting the next. The public key constants name the stored
 * entries, under two names each for different readers.
 */
package app.prefs;

import android.content.Context;

import ambient.tasks.SensorOffJob;

import app.battery.DozeModeController;
import app.battery.FoldStateMonitor;
import app.rates.IndexedFlow;


import kotlin.coroutines.CoroutineContext;

import data.ScopedProducer;

import androidx.datastore.preferences.core.Preferences;



import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import util.ArrayUtils;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class DarkModeManager implements CoroutineScope {

    public static final Preferences.Key<Boolean> MASTER_SWITCH_KEY = PreferencesKeys.booleanKey("master_switch");
    /**
     * Same key object as MASTER_SWITCH_KEY, under a second name.
     */
    public static final Preferences.Key<Boolean> masterSwitchKey = MASTER_SWITCH_KEY;

    public static final Preferences.Key<String> DARK_MODE_KEY = PreferencesKeys.stringKey("dark_mode");

    public static final Preferences.Key<Boolean> DARK_MODE_AUTO_KEY = PreferencesKeys.booleanKey("dark_mode_auto");
    // The same keys under the names DispatchingCollector reads.
    public static final Preferences.Key<String> darkModeKey = DARK_MODE_KEY;
    public static final Preferences.Key<Boolean> darkModeAutoKey = DARK_MODE_AUTO_KEY;

    public final ScopedProducer dataStore;

    public final Context context;

    /**
     * Null until the first applyDarkMode call, and afterwards the most recently launched job.
     */
    public Job collectJob;

    public final CoroutineContext coroutineContext;

    public final DozeModeController foldState;

    public final FoldStateMonitor foldStateManager;

    public final StateFlow darkModeFlow;
    public final StateFlow stateFlow;

    public DarkModeManager(ScopedProducer dataStore, Context context, DozeModeController foldState,  FoldStateMonitor foldStateManager) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(foldStateManager, "foldStateManager");
        this.dataStore = dataStore;
        this.context = context;
        this.foldState = foldState;
        this.foldStateManager = foldStateManager;

        // With a supervisor job, one failing child coroutine does not cancel the others or the
        // shared flow.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // The immediate main dispatcher runs a launch at once when already on the main thread,
        // instead of posting it.
        this.coroutineContext = ArrayUtils.createScope(job, Dispatchers.getMain().getImmediate());

        final Flow data = dataStore.getScope();
        final Flow dataFlow = PrefFlows.appPrefs(data);

        // Readers see this value until the store first emits: master on, AUTO.
        final AppPrefs initialValue = new AppPrefs(true,
                DarkModeOption.AUTO);

        // Eagerly starts collecting now and keeps collecting until the scope's job is cancelled,
        // whether or not anything subscribes.
        this.darkModeFlow = FlowKt.stateIn(dataFlow, this, SharingStarted.Companion.getEagerly(), initialValue);
        // Alias of darkModeFlow, so both names refer to one StateFlow.
        this.stateFlow = this.darkModeFlow;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public final void applyDarkMode(boolean isDarkMode, Function1 callback) {
        Job job = this.collectJob;
        if (job != null) {
            // Cancelling only requests a stop, and the old job is still passed to SensorOffJob
            // below.
            job.cancel(null);
        }
        // collectJob is replaced before the new job can finish, so a later call cancels the latest
        // launch.
        this.collectJob = BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SensorOffJob(job, this, isDarkMode, callback, null, 1));
    }

}
