package receiverjobs;

import android.content.Intent;

import com.brabetra.gmh.application.receiver.DonationReceiver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The donation receiver's work: hands the broadcast to the DonationManager (which checks it). */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DonationAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Intent intent;
    public final DonationReceiver receiver;

    public DonationAction(Intent intent, DonationReceiver receiver, Continuation continuation) {
        super(2, continuation);
        this.intent = intent;
        this.receiver = receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DonationAction(this.intent, this.receiver, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DonationAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.receiver.donationManager.handle(this.intent);
        return Unit.INSTANCE;
    }
}
