package app.prefs;

import app.params.ParamKeys;
import app.prefs2.PrefKeys;
import kotlin.Unit;

/**
 * Suspend lambda writing the string held in key. Id 0 stores it under ParamKeys.valueKey; any
 * other id stores it under PrefKeys.activeProfile.
 */
public final class StoreStringLambda extends he.j_2 implements pe.c_2 {
    public Object L$0;
    public final int $r8$classId;
    public final String key;

    public StoreStringLambda(String str, fe.d_2 continuation, int i10) {
        super(2, continuation);
        this.$r8$classId = i10;
        this.key = str;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        int i10 = this.$r8$classId;
        m1.b_2 prefs = (m1.b_2) obj;
        fe.d_2 continuation = (fe.d_2) obj2;
        switch (i10) {
            case 0:
                // Both branches copy this lambda with prefs bound to L$0 and then run the copy
                // immediately.
                return ((StoreStringLambda) o(continuation, prefs)).r(Unit.INSTANCE);
            default:
                return ((StoreStringLambda) o(continuation, prefs)).r(Unit.INSTANCE);
        }
    }

    @Override
    public final fe.d_2 o(fe.d_2 continuation, Object obj) {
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
    public final Object r(Object obj) {
        int i10 = this.$r8$classId;
        String str = this.key;
        switch (i10) {
            case 0: {
                m1.b_2 prefs = (m1.b_2) this.L$0;
                m1.e_2 baseKey = ParamKeys.baseKey;
                prefs.d(ParamKeys.valueKey, str);
                return Unit.INSTANCE;
            }
            default: {
                m1.b_2 prefs = (m1.b_2) this.L$0;
                // Only the string is written; no other key is touched.
                prefs.d(PrefKeys.activeProfile, str);
                return Unit.INSTANCE;
            }
        }
    }
}
