/*
 * Resumption frame for MultiKindHolder.updateLocaleAsync. Each resume records the result, flags
 * label with its sign bit and calls updateLocaleAsync again, passing null and this frame.
 */
package app.prefs;

import app.util.MultiKindHolder;

public final class MiraFenContinuationD extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final /* synthetic */ MultiKindHolder owner;
    /**
     * firstText and secondText are never written here; only code outside this class can fill them.
     */
    public String firstText;
    public String secondText;
    public /* synthetic */ Object result;
    public int label;

    public MiraFenContinuationD(MultiKindHolder multiKindHolder, kotlin.coroutines.jvm.internal.ContinuationImpl baseContinuationImpl) {
        super(baseContinuationImpl);
        this.owner = multiKindHolder;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateLocaleAsync(null, this);
    }
}
