package app.prefs;

import android.content.Context;

import ambient.tasks.SensorOffJob;

import app.battery.DozeModeController;
import app.battery.FoldStateMonitor;
import app.listeners.IndexedFlow;

import concurrency.CoroutineBuilders;
import concurrency.CoroutineScope;
import concurrency.Job;
import concurrency.RootJob;

import coroutines.CoroutineContext;

import data.ScopedProducer;

import datastore.PreferenceKey;

import dispatch.MainDispatchers;

import flow.Flow;
import flow.FlowKt;
import flow.ReadOnlyState;
import flow.SharingPolicy;

import functions.Function1;

import intrinsics.Intrinsics;

import utils.ArrayUtils;

/**
 * Coroutine scope on the main immediate dispatcher. Work launched here runs on the main thread,
 * without a redispatch when already on it.
 */
public final class DarkModeManager implements CoroutineScope {

    public static final PreferenceKey MASTER_SWITCH_KEY = ArrayUtils.booleanKey("master_switch");

    public static final PreferenceKey DARK_MODE_KEY = ArrayUtils.stringKey("dark_mode");

    public static final PreferenceKey DARK_MODE_AUTO_KEY = ArrayUtils.booleanKey("dark_mode_auto");

    public final ScopedProducer dataStore;

    public final Context context;

    public Job collectJob;

    public final CoroutineContext coroutineContext;

    public final DozeModeController foldState;

    public final FoldStateMonitor foldStateManager;

    public final ReadOnlyState darkModeFlow;

    public DarkModeManager(ScopedProducer dataStore, Context context, DozeModeController foldState,  FoldStateMonitor foldStateManager) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(foldStateManager, "foldStateManager");
        this.dataStore = dataStore;
        this.context = context;
        this.foldState = foldState;
        this.foldStateManager = foldStateManager;

        RootJob job = CoroutineBuilders.createJob();
        // Cancelling this job cancels the dark mode sharing and any collect job.
        this.coroutineContext = ArrayUtils.createScope(job, MainDispatchers.main.immediate);

        final Flow data = dataStore.getScope();
        final IndexedFlow dataFlow = new IndexedFlow(data, 9);

        // Readers see master on and AUTO until the first stored value is mapped.
        final AppPrefs initialValue = new AppPrefs(true,
                DarkModeOption.AUTO);

        this.darkModeFlow = FlowKt.stateIn(dataFlow, this, SharingPolicy.DEFAULT, initialValue);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    /**
     * Only one collect job is meant to run. The previous one is cancelled before its replacement
     * starts, and it is still handed to the new SensorOffJob.
     */
    public final void applyDarkMode(boolean isDarkMode, Function1 callback) {
        Job job = this.collectJob;
        if (job != null) {
            // cancel only requests cancellation, so the old job may still be finishing when the
            // new one launches.
            job.cancel(null);
        }
        this.collectJob = CoroutineBuilders.launch(this, null, null, new SensorOffJob(job, this, isDarkMode, callback, null, 1), 3);
    }

}
