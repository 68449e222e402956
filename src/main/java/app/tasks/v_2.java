package app.tasks;

/** Shrunk name the decompiled code calls for kotlin.ResultKt.throwOnFailure. */
public final class v_2 {
    private v_2() {
    }

    public static void V(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
