/*
 * A suspend lambda that writes the string held in key into a DataStore MutablePreferences.
 * $r8$classId 0 stores it under ParamKeys.valueKey and any other id stores it under
 * PrefKeys.activeProfile. invoke builds a fresh instance through create, binding the preferences
 * to L$0, then runs it once with Unit, so the write is done before invoke returns.
 */
package app.prefs;

import app.params.ParamKeys;
import app.prefs2.PrefKeys;
import kotlin.Unit;

public final class StoreStringLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final int $r8$classId;
    /**
     * The string stored as the value; $r8$classId chooses the key it goes under.
     */
    public final String key;

    public StoreStringLambda(String str, kotlin.coroutines.Continuation continuation, int i10) {
        super(2, continuation);
        this.$r8$classId = i10;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.$r8$classId;
        androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (i10) {
            case 0:
                return ((StoreStringLambda) create(prefs, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StoreStringLambda) create(prefs, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.$r8$classId) {
            case 0: {
                StoreStringLambda storeStringLambda = new StoreStringLambda(this.key, continuation, 0);
                storeStringLambda.L$0 = obj;
                return storeStringLambda;
            }
            default: {
                StoreStringLambda storeStringLambda = new StoreStringLambda(this.key, continuation, 1);
                storeStringLambda.L$0 = obj;
                return storeStringLambda;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i10 = this.$r8$classId;
        String str = this.key;
        switch (i10) {
            case 0: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                androidx.datastore.preferences.core.Preferences.Key baseKey = ParamKeys.baseKey;
                // Replaces any earlier value under valueKey; the other branch does the same for
                // activeProfile.
                prefs.set(ParamKeys.valueKey, str);
                return Unit.INSTANCE;
            }
            default: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
                prefs.set(PrefKeys.activeProfile, str);
                return Unit.INSTANCE;
            }
        }
    }
}
