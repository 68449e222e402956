/*
 * Three-argument suspend block that ignores its first two arguments, so any error passed in is
 * dropped and the call finishes with Unit. invoke builds a fresh instance with the same id and
 * runs it at once; ids 0 and 1 behave the same.
 */
package app.prefs;

import kotlin.Unit;

public final class ErrorCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int classId;

    public ErrorCollector(int arity, kotlin.coroutines.Continuation completion, int classId) {
        super(arity, completion);
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object completion) {
        switch (this.classId) {
            case 0:
                return new ErrorCollector(3, (kotlin.coroutines.Continuation) completion, 0).invokeSuspend(Unit.INSTANCE);
            default:
                // Every id other than 0 becomes 1 in the new instance.
                return new ErrorCollector(3, (kotlin.coroutines.Continuation) completion, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0:
                // Rethrows only if result carries a failure; invoke passes Unit, so nothing is
                // thrown on that path.
                kotlin.ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
        }
    }
}
