/*
 * Resumption frame for SettingsController.refreshThreshold. Each resume stores the result, sets
 * the sign bit of label and re-enters refreshThreshold with this frame.
 */
package app.prefs;

public final class MiraFenContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final /* synthetic */ SettingsController owner;
    /**
     * startValue and endValue are not set in this class; being public, they can only be filled by
     * the owner's code.
     */
    public float startValue;
    public float endValue;
    public /* synthetic */ Object result;
    public int label;

    public MiraFenContinuationC(SettingsController settingsController, kotlin.coroutines.jvm.internal.ContinuationImpl baseContinuationImpl) {
        super(baseContinuationImpl);
        this.owner = settingsController;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshThreshold(this);
    }
}
