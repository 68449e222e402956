/*
 * Two-argument function object that hands an integer result code, and possibly a bundle, to the
 * target object. kind 0 treats the target as a BroadcastReceiverCondition and sets only its result
 * code. Any other kind treats the target as a ResultReceiver and sends it both the code and the
 * bundle. Both branches return Unit.
 */
package tasker.result;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.fenvolia.taskerpluginlibrary.condition.BroadcastReceiverCondition;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ResultSender extends Lambda implements Function2 {
    public final int kind;
    public final Object target;

    public ResultSender(int i, Object obj) {
        // Arity 2 matches Function2, so the function expects a code argument and a bundle
        // argument.
        super(2);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                // Accepts any Number and truncates it with intValue. Example: 3.9 becomes 3. A
                // target of the wrong type for kind fails with ClassCastException.
                int intValue = ((Number) obj).intValue();
                Bundle bundle = (Bundle) obj2;
                BroadcastReceiverCondition broadcastReceiverCondition = (BroadcastReceiverCondition) obj3;
                // Only the code is applied in this branch. The bundle argument is cast but never
                // sent.
                broadcastReceiverCondition.setResultCode(intValue);
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Number) obj).intValue();
                Bundle bundle2 = (Bundle) obj2;
                ((ResultReceiver) obj3).send(intValue2, bundle2);
                return Unit.INSTANCE;
        }
    }
}
