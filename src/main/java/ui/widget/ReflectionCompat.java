/*
 * Works out once, at class load, whether the device runs API level 27 or later; the cached method
 * fields start as null and false.
 */
package ui.widget;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCompat {

    public static final boolean IS_AT_LEAST_O_MR1;
    public static Method sMethod;
    public static boolean sMethodAvailable;

    static {
        boolean z = true;
        if (Build.VERSION.SDK_INT >= 27) {
        } else {
            z = false;
        }
        IS_AT_LEAST_O_MR1 = z;
    }
}
