/*
 * Coroutine body whose variant chooses what it does with the controller's dataStore through
 * PrefsEdit.edit: variant 0 edits at once, and any other variant first waits 500 ms. invoke builds
 * a fresh instance with create and runs it, so each run starts at label 0. label records where to
 * resume after a suspension, and invokeSuspend is entered again with the previous step's result.
 */
package app.prefs;

import common.ProfileApplier;

import data.ProducerCoroutine;

import kotlin.Unit;

import strings.Strings;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class DelayedSyncJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 selects the immediate edit and every other value selects the delayed path; create copies
     * those other values as 1.
     */
    public final int variant;
    /**
     * Resume point: 0 means not started, 1 means after the first suspension, and 2, used only on
     * the delayed path, means after the edit.
     */
    public int label;
    public final MainController controller;

    public DelayedSyncJob(MainController mainController, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.controller = mainController;
    }

    @Override
    public final Object invoke(
            Object obj, Object obj2) {
        switch(this.variant) {
            case 0:
                return ((DelayedSyncJob)create((CoroutineScope)obj, (kotlin.coroutines.Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DelayedSyncJob)create((CoroutineScope)obj, (kotlin.coroutines.Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch(this.variant) {
            case 0:
                return new DelayedSyncJob(this.controller, continuation, 0);

            default:
                return new DelayedSyncJob(this.controller, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch(this.variant) {
            case 0:
                int i2 = this.label;
                // A non-zero label means a resumption, and on this path only 1 is valid; resuming
                // after the edit only rethrows a failure and then finishes.
                if (i2 != 0) {
                    if (i2 != 1) {
                        // Reached only if label holds a value this path never sets.
                        throw new IllegalStateException(Strings.get(-118176005284439L));
                    }

                    kotlin.ResultKt.throwOnFailure(obj);
                    return unit;
                }

                kotlin.ResultKt.throwOnFailure(obj);
                MainController mainController = this.controller;
                data.ScopedProducer dataStore = mainController.dataStore;
                ProfileApplier obj2= new ProfileApplier(19, null, mainController);
                // label is set before the call so that, if edit suspends, the resume enters the
                // label 1 branch instead of running the edit again.
                this.label = 1;
                // COROUTINE_SUSPENDED is returned unchanged so the caller suspends too; any other
                // return means edit finished without suspending.
                if(PrefsEdit.edit(dataStore, obj2, this)== kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                return unit;

            default:
                int i3= this.label;
                if (i3!= 0) {
                    if (i3 != 1) {
                        // Resuming after the edit has finished: only a failure is rethrown.
                        if(i3== 2) {
                            kotlin.ResultKt.throwOnFailure(obj);
                            return unit;
                        }
                        throw new IllegalStateException(Strings.get(-118343509008983L));
                    }
                    // Resuming after the delay falls through to the edit below.
                    kotlin.ResultKt.throwOnFailure(obj);

                } else {
                    kotlin.ResultKt.throwOnFailure(obj);

                    this.label=1;
                    // Waits 500 ms without blocking a thread; a run that starts at label 0
                    // suspends here, resumes with label 1 and then performs the edit.
                    if(DelayKt.delay(500L, this)==kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                }

                Strings.get(-118433703322199L);
                MainController mainController2 = this.controller;
                data.ScopedProducer dataStore2 = mainController2.dataStore;

                ProducerCoroutine obj3 = new ProducerCoroutine(5, null, mainController2);
                // Set to 2 before the edit so a suspended edit resumes into the finishing branch.
                this.label=2;
                if (PrefsEdit.edit(dataStore2, obj3, this)== kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                return unit;
        }
    }
}
