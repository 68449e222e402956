/*
 * Holds preference-backed state and background work, running its coroutines on the IO dispatcher
 * under a supervisor job. Construction starts a DelayedSyncJob at once and builds three views of
 * the preferences store: masterEnabled, shared only while subscribed, and the statusFlow and
 * resultFlow collectors, which are not shared. scheduleWorker enqueues a periodic KapWorker job
 * when the cached master value is true. showNotification builds and posts a notification and
 * returns a delay in milliseconds, waiting on statusFlow only when the remaining time is shown.
 * storeKap writes an id and key into a preferences edit.
 */
package app.prefs;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import androidx.appcompat.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.CoroutineUtils;
import app.work2.WorkManagerHolder;
import androidx.work.Constraints;
import androidx.work.Data;
import app.work2.DataBuilder;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import app.work2.PeriodicRequestBuilder;
import androidx.work.PeriodicWorkRequest;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

import com.brabetra.gmh.data.workers.KapWorker;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.CoroutineContext;

import data.ScopedProducer;


import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.math.MathKt;

import androidx.work.impl.utils.NetworkRequestCompat;


import strings.Strings;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Pair;

import util.ArrayUtils;
import app.util.NumberUtils;
import utils.StreamUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class MainController implements CoroutineScope {

    public final Context context;
    public final ScopedProducer dataStore;

    /**
     * Starts as false. Because sharing runs only while subscribed and replay never expires
     * (Long.MAX_VALUE), it keeps its last value after the final subscriber leaves.
     */
    public final StateFlow masterEnabled;
    /** The licence state under the name the screen-off Hz settings (ProfileSettingsManager) combine. */
    public final StateFlow customFlow;

    public final CoroutineContext coroutineContext;

    /**
     * Collector id 2 over the store. showNotification takes its first value.
     */
    public final PreferenceFlowCollector statusFlow;

    /**
     * Collector id 3 over the store. getAuthTokenFlow returns this same object.
     */
    public final PreferenceFlowCollector resultFlow;

    public static final int VERSION = 0;

    static {
        Strings.decrypt(-122264814150231L);
        Strings.decrypt(-122281994019415L);
        Strings.decrypt(-122234749379159L);
    }

    public MainController(Context context, ScopedProducer dataStore) {
        Strings.decrypt( -119077948416599L);
        Intrinsics.checkNotNullParameter(dataStore, Strings.decrypt( -119056473580119L));
        this.context = context;
        this.dataStore = dataStore;
        CompletableJob job = SupervisorKt.SupervisorJob(null);

        // On the IO dispatcher, coroutines here may block on disk or network without stalling the
        // main thread.
        this.coroutineContext = ArrayUtils.createScope(job, Dispatchers.getIO());

        // This job is launched before masterEnabled, statusFlow and resultFlow are assigned below,
        // and it runs on another thread, so it may start while they are still null.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedSyncJob(this, null, 0));

        final Flow flow = this.dataStore.getScope();
        this.masterEnabled = FlowKt.stateIn(new PreferenceFlowCollector(flow, this, 1), this, SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), false);
        this.customFlow = this.masterEnabled;
        final Flow flow1 = this.dataStore.getScope();
        this.statusFlow = new PreferenceFlowCollector(flow1, this, 2);
        final Flow flow2 = this.dataStore.getScope();
        this.resultFlow = new PreferenceFlowCollector(flow2, this, 3);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    /**
     * Reports whether either of two named device settings has a value, checking the secure one
     * first. A missing value gives false, and any exception while reading is swallowed and also
     * gives false.
     */
    public final boolean isSettingsConfigured() {
        try {
            final android.content.ContentResolver contentResolver = this.context.getContentResolver();
            if (android.provider.Settings.Secure.getString(contentResolver,  Strings.decrypt(-119739373380183L)) != null ||
                    android.provider.Settings.System.getString(contentResolver, Strings.decrypt(-119649179066967L)) != null) {
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Enqueues the periodic {@link KapWorker} job while the master switch is on.
     */
    public final void scheduleWorker() {

        // Reads the cached value without collecting. If nothing has subscribed to masterEnabled
        // yet, it is still the initial false and nothing is enqueued.
        if (((Boolean) this.masterEnabled.getValue())) {

            // The job repeats every four days, and the four-day flex window lets WorkManager run
            // it at any point in each period.
            final PeriodicRequestBuilder periodicWorkRequestBuilder = new PeriodicRequestBuilder(
                    KapWorker.class,
                    4L,
                    TimeUnit.DAYS
            );

            periodicWorkRequestBuilder.setFlexInterval(4L, TimeUnit.DAYS);

            final LinkedHashSet triggers = new LinkedHashSet<>();
            final NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
            // triggers is empty, so the content URI trigger set is empty on every API level. API
            // 24 and up only gets a copy.
            final Set contentUriTriggers = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(triggers) : EmptySet.INSTANCE;
            // Requires a connected network, and the -1 values leave the content trigger delays
            // unset.
            final Constraints workConstraints =
                    new Constraints(networkRequest, NetworkType.CONNECTED, true, false, false, false, -1L, -1L,
                            contentUriTriggers);
            periodicWorkRequestBuilder.workSpec.constraints = workConstraints;
            periodicWorkRequestBuilder.getThis();

            final DataBuilder inputDataBuilder = new DataBuilder(0);
            // The input data carries one boolean entry set to false.
            final Pair pair = new Pair( Strings.decrypt( -122324943692375L), Boolean.FALSE);
            inputDataBuilder.put(pair.getSecond(), (String) pair.getFirst());
            final Data inputData = inputDataBuilder.build();
            periodicWorkRequestBuilder.workSpec.input = inputData;

            // The tag lets WorkManager find or cancel the job by tag.
            periodicWorkRequestBuilder.tags.add(Strings.decrypt(-122342123561559L));
            final PeriodicWorkRequest periodicWorkRequest = (PeriodicWorkRequest) periodicWorkRequestBuilder.build();

            final Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            final WorkManagerHolder workManager = WorkManagerHolder.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");
            // KEEP leaves an already enqueued job of this unique name untouched, so repeated
            // calls, such as those from applyIot, do not reset its schedule.
            workManager.enqueueUniquePeriodicWork(Strings.decrypt(-122290583954007L),
                        ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);

        }
    }

    /**
     * Suspends at most once. Label 0 is a fresh call, and label 1 is a resume after statusFlow
     * delivered its first value. The builder, activity context and millisecond holder are saved in
     * the continuation across the suspension. Without showRemaining, it posts a notification with
     * one title and returns three days (259200000 ms). With showRemaining, it returns the value
     * read from the statusFlow item.
     */
    public final Object showNotification(boolean showRemaining, ContinuationImpl completion) {
        NotificationContinuation continuation;
        resumed: {
            if (completion instanceof NotificationContinuation) {
                continuation = (NotificationContinuation) completion;
                int label = continuation.label;
                // The sign bit marks a continuation that is being resumed.
                if ((label & Integer.MIN_VALUE) != 0) {
                    // Clearing the flag restores label, so the state switch below sees the saved
                    // step.
                    continuation.label = label - Integer.MIN_VALUE;
                    break resumed;
                }
            }
            continuation = new NotificationContinuation(this, completion);
        }
        Object result = continuation.result;
        int state = continuation.label;
        Context context = this.context;
        Notification.Builder createBuilder;
        kotlin.jvm.internal.Ref.LongRef longRef;
        content: {
            Context unwrapActivity;
            Notification.Builder builder;
            if (state != 0) {
                if (state != 1) {
                    // Any other label is a state this method never sets.
                    throw new IllegalStateException(Strings.decrypt(-119391481029207L));
                }
                unwrapActivity = continuation.context;
                createBuilder = continuation.compatBuilder;
                builder = continuation.builder;
                longRef = continuation.progress;
                CoroutineUtils.throwOnFailure(result);
            } else {
                CoroutineUtils.throwOnFailure(result);
                longRef = new kotlin.jvm.internal.Ref.LongRef();
                // Three days in milliseconds.
                longRef.element = 259200000L;
                createBuilder = StreamUtils.createBuilder(context);
                if (context instanceof AppCompatActivity) {
                    unwrapActivity = (AppCompatActivity) context;
                } else {
                    unwrapActivity = null;
                }
                // Falls back to NumberUtils.unwrapActivity when the context is not itself an
                // AppCompatActivity, and a null result throws at the check below.
                if (unwrapActivity == null) {
                    unwrapActivity = NumberUtils.unwrapActivity(context);
                }
                Intrinsics.checkNotNull(unwrapActivity);
                if (!showRemaining) {
                    Strings.decrypt(-122604116566615L);
                    createBuilder.setContentTitle(unwrapActivity.getString(context.getResources().getIdentifier(Strings.decrypt(-121465950233175L), Strings.decrypt(-121440180429399L), context.getPackageName())));
                    // Skips the remaining-time text, so the notification is posted and the
                    // three-day default is returned.
                    break content;
                }
                Strings.decrypt(-122715785716311L);
                createBuilder.setContentTitle(unwrapActivity.getString(context.getResources().getIdentifier(Strings.decrypt(-122677131010647L), Strings.decrypt(-122642771272279L), context.getPackageName())));
                // Locals are stored before suspending because this method's frame is gone by the
                // time it resumes.
                continuation.progress = longRef;
                continuation.builder = createBuilder;
                continuation.compatBuilder = createBuilder;
                continuation.context = unwrapActivity;
                continuation.label = 1;
                result = FlowKt.first(this.statusFlow, continuation);
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Returning COROUTINE_SUSPENDED hands control back, and the continuation later
                // calls this method again with label 1.
                if (result == suspended) {
                    return suspended;
                }
                builder = createBuilder;
            }
            // Reads field c of the first statusFlow value, and null throws at the check.
            Long remaining = ((Toast) result).c;
            Intrinsics.checkNotNull(remaining);
            longRef.element = remaining;
            // Remaining days, rounded to steps of 0.2.
            float days = MathKt.roundToInt(remaining.longValue() * 1.0F / 86400000L / 0.2F) * 0.2F;
            Resources resources = unwrapActivity.getResources();
            Intrinsics.checkNotNullParameter(context, Strings.decrypt(-121238316966487L));
            String name = Strings.decrypt(-121199662260823L);
            int identifier = context.getResources().getIdentifier(name, Strings.decrypt(-121169597489751L), context.getPackageName());
            // The plural quantity is 1 below 1.2 days and 2 otherwise, so 1.0 days takes one form
            // and 1.2 days the other.
            int quantity = days < 1.2F ? 1 : 2;
            String formatted = String.format(Strings.decrypt(-119477380375127L), Arrays.copyOf(new Object[]{new Float(days)}, 1));
            Strings.decrypt(-119498855211607L);
            createBuilder.setContentText(resources.getQuantityString(identifier, quantity, formatted));
            createBuilder = builder;
        }
        Notification notification = createBuilder.build();
        Intrinsics.checkNotNullExpressionValue(notification, Strings.decrypt(-119412955865687L));
        try {
            // Posting under id 56 replaces an earlier notification with the same id. Failures are
            // ignored and the delay is still returned.
            StreamUtils.postNotification(context, notification, 56);
        } catch (Throwable ignored) {
        }
        return new Long(longRef.element);
    }

    /** showNotification under the name ScheduleWorkerJob calls: the delay in milliseconds before the next check. */
    public final Object computeWorkerDelay(boolean showRemaining, ContinuationImpl completion) {
        return showNotification(showRemaining, completion);
    }

    /** The engine service's state as the licence worker reads it. */
    public final ServiceStatus serviceStatus = new ServiceStatus();

    /** The stored activation record as licence requests send it (resultFlow, typed for Kotlin callers). */
    @SuppressWarnings("unchecked")
    public final Flow<SyncInput> getAuthTokenFlow() {
        // Unchecked cast of the same collector object: nothing is copied, and element types are
        // not verified at runtime.
        return (Flow<SyncInput>) (Flow) this.resultFlow;
    }

    /**
     * Stores the licence id and key of a backend answer (a null key removes the stored one). It
     * decides nothing: the stored record is checked elsewhere, against the licence server.
     */
    public final void storeKap(androidx.datastore.preferences.core.MutablePreferences prefs, int id, String key) {
        // The id is written every time, even when the key is removed.
        prefs.set(app.params.ParamKeys.codeKey, id);
        if (key == null) {
            prefs.remove(app.params.ParamKeys.textKey);
        } else {
            prefs.set(app.params.ParamKeys.textKey, key);
        }
    }

    /** After a one-time licence run stored a key, the periodic check is enqueued again. */
    public final void applyIot() {
        // Goes through the same master-switch check and KEEP policy as any other call.
        scheduleWorker();
    }

    /** running is true while the accessibility service is connected. */
    public static final class ServiceStatus {
        /**
         * Holds the service's flow object itself, not a copy.
         */
        public final StateFlow<Boolean> running = com.brabetra.gmh.application.service.gmhservice.GmhService.isRunning;
    }
}
