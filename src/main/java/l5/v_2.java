package l5;

import java.lang.reflect.Method;

/** Shrunk names the decompiled code calls for two small helpers. */
public final class v_2 {
    private v_2() {
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows a failed coroutine result. */
    public static void V(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Invokes method on receiver with the arguments; a null method (absent on this device) does nothing. */
    public static Object D(Object receiver, Method method, Object... args) throws Exception {
        return method == null ? null : method.invoke(receiver, args);
    }
}
