package app.prefs;

public final class MiraFenContinuationC extends he.c_2 {

    public final /* synthetic */ SettingsController owner;
    public float startValue;
    public float endValue;
    public /* synthetic */ Object result;
    public int label;

    public MiraFenContinuationC(SettingsController settingsController, he.c_2 baseContinuationImpl) {
        super(baseContinuationImpl);
        this.owner = settingsController;
    }


    /**
     * Stores the resumed value, sets the sign bit of label while keeping its low bits, and
     * re-enters refreshThreshold with this object.
     */
    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshThreshold(this);
    }
}
