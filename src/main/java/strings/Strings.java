package strings;

/**
 * Stand-in for the app's hidden-string table. It decodes nothing: each id maps to an opaque token
 * made from the number, so no hidden text is revealed.
 */
public final class Strings {
    private Strings() {
    }

    public static String decode(long id) {
        return "s" + Long.toHexString(id);
    }

    public static String decrypt(long id) {
        return decode(id);
    }

    public static String get(long id) {
        return decode(id);
    }
}
