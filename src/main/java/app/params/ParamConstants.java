package app.params;

/** Constants of the stored activation record that PreferenceLoader passes on. */
public final class ParamConstants {
    /** The companion the decompiled code touches before reading a constant. */
    public static final ParamConstants Companion = new ParamConstants();
    /** Display option of the status record built from the stored values. */
    public static final int toastOption = 0;

    private ParamConstants() {
    }
}
