package receiverjobs;

import android.content.Context;

import com.brabetra.gmh.application.receiver.BootCompleteReceiver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The boot receiver's work, run in the app scope after BOOT_COMPLETED. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BootCompleteAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final BootCompleteReceiver receiver;
    public int label;

    public BootCompleteAction(Context context, BootCompleteReceiver receiver, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BootCompleteAction(this.context, this.receiver, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BootCompleteAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            Object outcome = this.receiver.bootRepository.onBootCompleted(this);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return outcome;
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
