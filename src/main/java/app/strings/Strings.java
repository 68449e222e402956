package app.strings;

/** The hidden-string table under the name some callers import; delegates to strings.Strings. */
public final class Strings {
    private Strings() {
    }

    public static String get(long id) {
        return strings.Strings.get(id);
    }
}
