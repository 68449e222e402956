package app.prefs;

import fe.Continuation;
import he.SuspendLambda;
import kotlin.Unit;
import pe.Function2;

/**
 * Every caseIndex writes value under FORCE_RESIZE_KEY. caseIndex is copied to each new instance.
 */
public final class FlagWriter extends SuspendLambda implements Function2 {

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
        // Takes the mutable prefs first and the continuation second, the reverse of o's argument
        // order.
        return ((FlagWriter) o((Continuation) p1, (m1.b_2) mutablePrefs)).invokeSuspend(Unit.INSTANCE);
    }



    @Override
    public final Continuation o(Continuation continuation, Object obj) {
        // A new instance per call keeps receiver from being shared between writes.
        FlagWriter flagWriter = new FlagWriter(this.value, continuation, caseIndex);
        flagWriter.receiver = obj;
        return flagWriter;
    }



    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0:
                m1.b_2 prefs = (m1.b_2) receiver;
                l5.v_2.V(result);
                prefs.d(ForceResizeController.FORCE_RESIZE_KEY, this.value);
                return Unit.INSTANCE;
            default:
                m1.b_2 prefs2 = (m1.b_2) receiver;
                l5.v_2.V(result);
                prefs2.d(ForceResizeController.FORCE_RESIZE_KEY, this.value);
                return Unit.INSTANCE;
        }

    }
}
