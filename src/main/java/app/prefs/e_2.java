package app.prefs;

/** Outlined string concatenations. */
public final class e_2 {
    private e_2() {
    }

    public static String g(String prefix, int value) {
        return prefix + value;
    }

    public static String h(String prefix, int value, char suffix) {
        return prefix + value + suffix;
    }
}
