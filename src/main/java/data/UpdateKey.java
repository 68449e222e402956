package data;

public final class UpdateKey implements fe.h_2 {
    /**
     * Single shared key; every UpdateElement returns this same instance from getKey.
     */
    public static final UpdateKey INSTANCE = new UpdateKey();
}
