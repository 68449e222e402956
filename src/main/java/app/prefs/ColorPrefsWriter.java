/*
 * Coroutine body that writes three float values into a MutablePreferences edit. invoke binds a
 * fresh copy to the given preferences through create and runs it at once. invokeSuspend then
 * stores each value under its own feature key through Helpers.putFloat and returns Unit without
 * suspending.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ColorPrefsWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float rValue;
    public final float gValue;
    public final float bValue;
    /**
     * Set by create on the copy that actually runs; an instance built by the constructor alone
     * leaves it null.
     */
    public Object prefsScope;

    public ColorPrefsWriter(float r, float g, float b, Continuation cont) {
        // Arity 2 counts the preferences argument plus the continuation.
        super(2, cont);
        rValue = r;
        gValue = g;
        bValue = b;
    }

    @Override
    public final Object invoke(Object prefs, Object continuation) {
        MutablePreferences mutablePrefs = (MutablePreferences) prefs;
        return ((ColorPrefsWriter) create(mutablePrefs, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ColorPrefsWriter writer = new ColorPrefsWriter(rValue, gValue, bValue, continuation);
        writer.prefsScope = obj;
        return writer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MutablePreferences prefsScope = (MutablePreferences) this.prefsScope;
        // A failed resume is rethrown before any key is touched.
        ResultKt.throwOnFailure($result);
        Preferences.Key onKey = FeatureKeys.animodOn;
        // r goes to animodAd, g to animodWts and b to animodAts, so the order of the floats given
        // to the constructor decides which key gets each value.
        Helpers.putFloat(rValue, prefsScope, FeatureKeys.animodAd);
        Helpers.putFloat(this.gValue, prefsScope, FeatureKeys.animodWts);
        Helpers.putFloat(bValue, prefsScope, FeatureKeys.animodAts);

        return Unit.INSTANCE;
    }
}
