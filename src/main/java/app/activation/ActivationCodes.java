package app.activation;

/**
 * Status codes of the stored licence record (Toast.a), compared after scaling by multiplier. Only the
 * licence server's answer can set a code; nothing in the app writes the activated one on its own.
 */
public final class ActivationCodes {
    public static final int multiplier = 1;
    public static final int activatedCode = 16;
    public static final int expiredCode = 17;
    public static final int invalidCode = 18;
    public static final int revokedCode = 19;

    private ActivationCodes() {
    }
}
