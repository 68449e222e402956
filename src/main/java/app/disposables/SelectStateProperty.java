/*
 * Property delegate over a g3.d_2: reads return its p() result, and writes pass on whether the
 * value is Boolean.TRUE.
 */
package app.disposables;

import app.lifecycle.g_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class SelectStateProperty extends g_2 {

    /**
     * A null or FALSE value is passed on as false.
     */
    @Override
    public final void b(Object obj, KProperty kProperty) {
        ((g3.d_2) i).b(Intrinsics.areEqual((Boolean) obj, Boolean.TRUE));
    }

    @Override
    public final Object a(KProperty kProperty) {
        return ((g3.d_2) i).p();
    }

    public SelectStateProperty(g3.d_2 callback) {
        super(callback);
    }
}
