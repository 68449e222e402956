package helpers;

/** A static marker object of a class; the kind tells the owners apart. Nothing reads it. */
public final class ToastHelper {
    public final int kind;

    public ToastHelper(int kind) {
        this.kind = kind;
    }
}
