/*
 * Data-store edit block that writes one boolean and three float values, each under its own
 * FeatureKeys key, into a MutablePreferences. The values are fixed at construction; create copies
 * them into a new instance and attaches the editor, and invokeSuspend makes all four writes in one
 * pass without suspending.
 */
package app.prefs;

import kotlin.Unit;

public final class StoreFloatPrefs extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;
    public final float valueA;
    public final float valueB;
    public final float valueC;
    /**
     * Set only by create; invokeSuspend casts it to MutablePreferences, so it must be set before
     * that method runs.
     */
    public Object editor;

    public StoreFloatPrefs(boolean enabled, float valueA, float valueB, float valueC, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((StoreFloatPrefs) create((androidx.datastore.preferences.core.MutablePreferences) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object editor, kotlin.coroutines.Continuation completion) {
        StoreFloatPrefs copy = new StoreFloatPrefs(this.enabled, this.valueA, this.valueB, this.valueC, completion);
        copy.editor = editor;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        androidx.datastore.preferences.core.MutablePreferences editor = (androidx.datastore.preferences.core.MutablePreferences) this.editor;
        kotlin.ResultKt.throwOnFailure(result);
        // valueA, valueB and valueC go to animodAd, animodWts and animodAts respectively, so
        // swapping the arguments below would store each value under the wrong key.
        editor.set(FeatureKeys.animodOn, this.enabled);
        Helpers.putFloat(this.valueA, editor, FeatureKeys.animodAd);
        Helpers.putFloat(this.valueB, editor, FeatureKeys.animodWts);
        Helpers.putFloat(this.valueC, editor, FeatureKeys.animodAts);
        return Unit.INSTANCE;
    }
}
