/*
 * Holds the resume state for MainController.showNotification. Besides result and label it has
 * fields for a progress LongRef, two Notification.Builder references and a Context, and each
 * resume calls showNotification(false, this).
 */
package app.prefs;

import android.app.Notification;
import android.content.Context;

public final class NotificationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.internal.Ref.LongRef progress;
    public Notification.Builder builder;
    public Notification.Builder compatBuilder;
    public Context context;
    public Object result;
    public int label;
    public final /* synthetic */ MainController this$0;

    public NotificationContinuation(MainController mainController, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mainController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.showNotification(false, this);
    }
}
