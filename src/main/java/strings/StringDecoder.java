package strings;

/** Same opaque tokens as {@link Strings}: hidden strings are not decoded. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(long id) {
        return Strings.decode(id);
    }
}
