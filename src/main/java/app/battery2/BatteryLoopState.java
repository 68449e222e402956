package app.battery2;

import android.content.ContentResolver;

import fe.d_2;

import he.c_2;

import pe.b_2;

/**
 * Continuation frame for updateAccessibilityService: the saved fields carry that method's locals
 * across a suspension, and label records where to resume.
 */
public final class BatteryLoopState extends c_2 {
    public b_2 savedCallback;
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

    public BatteryLoopState(AccessibilityServiceToggle owner, d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters through owner with this frame, so the resumed call takes its state from the
        // saved fields.
        return this.owner.updateAccessibilityService(null, false, false, null, this);
    }
}
