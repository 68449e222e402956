/*
 * Kotlin one-argument lambda whose behaviour is chosen by an integer kind, exposed as nine shared
 * constants that FieldVariable hands to FlowUtil.evaluate. Kind 0 returns true for anything. Kind
 * 1 tests a string for emptiness. The remaining kinds cast or unbox their argument to one type and
 * return false, so a value of the wrong type surfaces as a ClassCastException and a null one as an
 * exception.
 */
package app.tasker;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Per-type predicates applied to a plugin input value; only ALWAYS_TRUE answers true
public final class TypeCheck extends Lambda implements Function1 {


    public static final TypeCheck ALWAYS_TRUE = new TypeCheck(1,0);

    public static final TypeCheck EMPTY_STRING = new TypeCheck(1,1);

    public static final TypeCheck INT_VALUE = new TypeCheck(1,2);

    public static final TypeCheck LONG_VALUE = new TypeCheck(1,3);

    public static final TypeCheck FLOAT_VALUE = new TypeCheck(1,4);

    public static final TypeCheck DOUBLE_VALUE = new TypeCheck(1,5);

    public static final TypeCheck BOOLEAN_VALUE = new TypeCheck(1,6);

    public static final TypeCheck STRING_ARRAY = new TypeCheck(1,7);

    public static final TypeCheck ARRAY_LIST = new TypeCheck(1,8);

    /**
     * Selects the branch in invoke; any value other than 0 through 7 falls to the ArrayList
     * branch.
     */
    public final int kind;
    /**
     * count is passed to Lambda as the arity, and every shared constant uses 1.
     */
    public TypeCheck(int count, int kind) {
        super(count);
        this.kind=kind;
    }
    @Override
    public final Object invoke(Object par) {
        switch(kind){
            case 0: return true;
            // Casts to String and rejects null, then answers true only for length zero; for
            // example, "" gives true and "a" gives false.
            case 1: {
                String s = (String) par;
                Intrinsics.checkNotNullParameter(s, "it");
                return s.length() == 0;
            }
            // Kinds 2 to 5 unbox the argument as a Number and discard the result; for example,
            // Integer 5 gives false, while the string "5" throws ClassCastException.
            case 2: {
                ((Number) par).intValue();
                return false;
            }
            case 3: {
                ((Number) par).longValue();
                return false;
            }
            case 4: {
                ((Number) par).floatValue();
                return false;
            }
            case 5: {
                ((Number) par).doubleValue();
                return false;
            }
            // Casts to Boolean; calling getClass throws if the argument is null.
            case 6: {
                ((Boolean) par).getClass();
                return false;
            }
            // Kinds 7 and default cast to String[] or ArrayList and reject null, then return
            // false.
            case 7: {
                Intrinsics.checkNotNullParameter((String[]) par, "it");
                return false;
            }
            default: {
                Intrinsics.checkNotNullParameter((ArrayList) par, "it");
                return false;
            }
        }
    }
}
