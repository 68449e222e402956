/*
 * Immutable overlay settings for position, size and alpha, each also exposed under the name the
 * overlay view reads. Equality, hashing and the text form use only the four original fields, and
 * the aliases hold the same values.
 */
package app.prefs;

public final class OverlayPrefs {

    public final  int overlayPosX;

    public final  int overlayPosY;

    public final  int overlaySize;

    public final  int overlayAlpha;

    /** The names the overlay view reads: size, x position, y position and dim level. */
    public final int textSize;

    public final int xOffset;

    public final int yFactor;

    public final int dimLevel;

    public OverlayPrefs(int overlayPosX, int overlayPosY, int overlaySize, int overlayAlpha) {
        this.overlayPosX = overlayPosX;
        this.overlayPosY = overlayPosY;
        this.overlaySize = overlaySize;
        this.overlayAlpha = overlayAlpha;
        this.textSize = overlaySize;
        this.xOffset = overlayPosX;
        this.yFactor = overlayPosY;
        this.dimLevel = overlayAlpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OverlayPrefs)) return false;
        if (this.overlayPosX != ((OverlayPrefs) other).overlayPosX) return false;
        if (this.overlayPosY != ((OverlayPrefs) other).overlayPosY) return false;
        if (this.overlaySize != ((OverlayPrefs) other).overlaySize) return false;
        if (this.overlayAlpha != ((OverlayPrefs) other).overlayAlpha) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination. For (1, 2, 3, 4) it gives ((1·31+2)·31+3)·31+4 =
        // 31810, and large values simply wrap.
        return (((((this.overlayPosX * 31) + this.overlayPosY) * 31) + this.overlaySize) * 31) + this.overlayAlpha;
    }

    @Override
    public final String toString() {
        // The label differs from the class name, so logs show HzMntrOverlPrefs.
        StringBuilder sb = new StringBuilder("HzMntrOverlPrefs(overlayPosX=");
        sb.append(this.overlayPosX);
        sb.append(", overlayPosY=");
        sb.append(this.overlayPosY);
        sb.append(", overlaySize=");
        sb.append(this.overlaySize);
        sb.append(", overlayAlpha=");
        // Helpers.appendIntChar appends the alpha and the closing parenthesis and yields the
        // finished string.
        return Helpers.appendIntChar(sb, this.overlayAlpha, ')');
    }
}
