/*
 * Suspend lambda for RefreshRateManager with two bodies chosen by variant. Variant 0 takes a Pair
 * whose second item is the list of custom profiles, rebuilds the manager's package-name map and
 * restarts the window scan when the screen is on. Variant 1 starts three MonitorLoop children in
 * the scope it is given. As with Kotlin suspend lambdas, invoke builds a fresh instance through
 * create and runs it.
 */
package app.battery;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.netspeed.NetSpeedState;
import app.profile.CustomProfile;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class RefreshRateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The lambda's argument, stored by create: the Pair for variant 0 and the CoroutineScope for
     * variant 1.
     */
    public Object collectedValue;
    public final int variant;
    public final RefreshRateManager owner;

    public RefreshRateLambda(RefreshRateManager owner, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        switch (this.variant) {
            case 0: {
                kotlin.Pair snapshot = (kotlin.Pair)obj;
                result = ((RefreshRateLambda)this.create(snapshot, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return result;
            }
            default: {
                CoroutineScope scope = (CoroutineScope)obj;
                result = ((RefreshRateLambda)this.create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return result;
            }
        }
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        RefreshRateLambda refreshRateLambda;
        switch (this.variant) {
            case 0: {
                refreshRateLambda = new RefreshRateLambda(this.owner, continuation, 0);
                refreshRateLambda.collectedValue = object;
                return refreshRateLambda;
            }
            default: {
                refreshRateLambda = new RefreshRateLambda(this.owner, continuation, 1);
                refreshRateLambda.collectedValue = object;
                return refreshRateLambda;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                kotlin.Pair snapshot = (kotlin.Pair)this.collectedValue;
                l5.v_2.V(obj);
                Iterable profiles = (List)snapshot.getSecond();
                // Room for all the profiles, with a floor of 16; for example, 5 profiles give a
                // mapCapacity of 7, which is raised to 16.
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(profiles, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;

                // Index the profiles by package name
                Map destination = new LinkedHashMap<>(initialCapacity);
                // A later profile with the same packageName replaces the earlier value but keeps
                // the first insertion position.
                for (Object element : profiles) {
                    CustomProfile profile = (CustomProfile)element;
                    destination.put(profile.packageName, element);
                }

                RefreshRateManager manager = this.owner;
                // The map is replaced rather than edited, so a map already handed out by
                // getSavedHost is left as it was.
                manager.profileMap = destination;
                if (manager.screenOn && NetSpeedState.enabled && NetSpeedState.enabled) {
                    // Any running scan is cancelled before a new WindowScanner starts, so
                    // brightnessJob always refers to the newest scan.
                    Job job = manager.brightnessJob;
                    if (job != null) {
                        job.cancel(null);
                    }

                    manager.brightnessJob = BuildersKt.launch(manager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WindowScanner(manager, null));
                }

                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope = (CoroutineScope)this.collectedValue;
                l5.v_2.V(obj);
                RefreshRateManager manager = this.owner;
                // These run as children of the given scope, so the job running this body stays
                // active until all three loops end; scheduleUpdate relies on this when it checks
                // profileJob.isActive.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MonitorLoop(manager, null, 1));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MonitorLoop(manager, null, 2));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MonitorLoop(manager, null, 3));
                return Unit.INSTANCE;
            }
        }
    }
}
