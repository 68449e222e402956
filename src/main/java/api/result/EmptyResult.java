package api.result;

/** A request that completed without a body. */
public final class EmptyResult extends ApiResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
        super();
    }

    @Override
    public String toString() {
        return "EmptyResult";
    }
}
