package app.prefs;

import kotlin.Unit;

/**
 * classId only picks between two branches that behave the same. Any nonzero id becomes 1 in the
 * copy i makes.
 */
public final class ErrorCollector extends he.j_2 implements pe.d_2 {
    public final int classId;

    public ErrorCollector(int arity, fe.d_2 completion, int classId) {
        super(arity, completion);
        this.classId = classId;
    }

    /**
     * collector and error are ignored. Each call builds a new arity-3 instance and runs it with
     * Unit.
     */
    @Override
    public final Object i(Object collector, Object error, Object completion) {
        switch (this.classId) {
            case 0:
                return new ErrorCollector(3, (fe.d_2) completion, 0).r(Unit.INSTANCE);
            default:
                return new ErrorCollector(3, (fe.d_2) completion, 1).r(Unit.INSTANCE);
        }
    }

    @Override
    public final Object r(Object result) {
        switch (this.classId) {
            case 0:
                l5.v_2.V(result);
                return Unit.INSTANCE;
            default:
                l5.v_2.V(result);
                return Unit.INSTANCE;
        }
    }
}
