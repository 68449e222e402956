package receiverjobs;

import com.brabetra.gmh.application.receiver.NotificationReceiver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The MiraFen notification's "disable" action: switches MiraFen off through the repository. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DisableMiraFenAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationReceiver receiver;
    public int label;

    public DisableMiraFenAction(NotificationReceiver receiver, Continuation continuation) {
        super(2, continuation);
        this.receiver = receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DisableMiraFenAction(this.receiver, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DisableMiraFenAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (this.receiver.notificationRepository.disableMiraFen(this) == suspended) return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
