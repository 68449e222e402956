package app.disposables;

import app.lifecycle.g_2;

import qe.j_2;

import we.s_2;

/**
 * Both accessors cast the inherited callback i to g3.d_2, so a callback of any other type fails
 * with ClassCastException.
 */
public final class SelectStateProperty extends g_2 {

    @Override
    public final void b(Object obj, s_2 kProperty) {
        ((g3.d_2) i).b(j_2.b((Boolean) obj, Boolean.TRUE));
    }

    @Override
    public final Object a(s_2 kProperty) {
        return ((g3.d_2) i).p();
    }

    public SelectStateProperty(g3.d_2 callback) {
        super(callback);
    }
}
