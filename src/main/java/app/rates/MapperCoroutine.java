/*
 * Suspend lambda of four arguments that maps a RefreshRatePrefs snapshot to an HzMntrUiState.
 * invoke binds the first argument to a new instance with the given continuation and runs
 * invokeSuspend directly. The two Boolean arguments are only type-checked, so their values never
 * change the result.
 */
package app.rates;

import app.prefs.RefreshRatePrefs;

import app.tasks.CoroutineUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

public final class MapperCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public RefreshRatePrefs snapshot;

    public MapperCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        RefreshRatePrefs prefs = (RefreshRatePrefs) obj;
        ((Boolean) obj2).getClass();
        ((Boolean) obj3).getClass();
        Continuation continuation = (Continuation) obj4;
        MapperCoroutine coroutine = new MapperCoroutine(4, continuation);
        coroutine.snapshot = prefs;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RefreshRatePrefs refreshRatePrefs = this.snapshot;
        CoroutineUtils.throwOnFailure(obj);

        // Only the master switch, monitor switch and monitor mode are taken from the snapshot.
        return new HzMntrUiState(
                refreshRatePrefs.isMasterOn,
                refreshRatePrefs.hzMntrOn,
                refreshRatePrefs.hzMntrMode
        );
    }
}
