/*
 * Edit block for a preferences datastore. create makes a copy bound to the MutablePreferences, and
 * invokeSuspend writes value under ForceResizeController.FORCE_RESIZE_KEY. Both switch branches
 * write the same key, so caseIndex does not change the outcome.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create, so invoke always runs a fresh copy rather than this instance.
     */
    public Object receiver;

    public final int caseIndex;

    public final boolean value;

    public FlagWriter(boolean value, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object invoke(Object mutablePrefs, Object p1) {
        // The block never suspends, so the call returns Unit after the write.
        return ((FlagWriter) create((androidx.datastore.preferences.core.MutablePreferences) mutablePrefs, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }



    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlagWriter flagWriter = new FlagWriter(this.value, continuation, caseIndex);
        flagWriter.receiver = obj;
        return flagWriter;
    }



    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0:
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) receiver;
                // Rethrows if the coroutine was resumed with a failure, before anything is
                // written.
                kotlin.ResultKt.throwOnFailure(result);
                prefs.set(ForceResizeController.FORCE_RESIZE_KEY, this.value);
                return Unit.INSTANCE;
            default:
                androidx.datastore.preferences.core.MutablePreferences prefs2 = (androidx.datastore.preferences.core.MutablePreferences) receiver;
                kotlin.ResultKt.throwOnFailure(result);
                prefs2.set(ForceResizeController.FORCE_RESIZE_KEY, this.value);
                return Unit.INSTANCE;
        }

    }
}
