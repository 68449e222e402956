/*
 * Continuation for PerAppProfileRepo.loadCustomProfiles that keeps the result, the label and a
 * ProfileLock between suspensions, and re-enters that method on resume.
 */
package app.prefs;

import app.sync.ProfileLock;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PerAppProfileRepo owner;
    public ProfileLock mutex;


    public ProfileSyncContinuation(PerAppProfileRepo owner, ContinuationImpl parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit (Integer.MIN_VALUE) marks the call as a resumption, so
        // loadCustomProfiles can reuse this object.
        this.label |= -2147483648;
        return this.owner.loadCustomProfiles(this);
    }
}
