/*
 * Holds one suspended call of AccessibilityServiceToggle.updateAccessibilityService: the saved
 * fields keep its locals across suspension, label records where it stopped and result receives the
 * resumed value. invokeSuspend stores that value, sets label's sign bit and calls the method again
 * with null and false arguments, passing this frame as the continuation.
 */
package app.battery2;

import android.content.ContentResolver;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class BatteryLoopState extends ContinuationImpl {
    public Function1 savedCallback;
    public ContentResolver savedResolver;
    public boolean savedFlag;
    public int savedIndex;
    public String savedText;
    public String savedOtherText;
    public int label;
    public Object result;
    public final AccessibilityServiceToggle owner;
    public int savedOtherIndex;
    public boolean savedOtherFlag;

    public BatteryLoopState(AccessibilityServiceToggle owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateAccessibilityService(null, false, false, null, this);
    }
}
