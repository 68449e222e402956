package j1;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Edit of the main store after an accepted status answer (kind 5). The activation record is the
 * licence server's to give; with its stand-in refusing, this edit stores nothing.
 */
public final class m_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public m_2(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        return ((m_2) create(prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new m_2(2, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
