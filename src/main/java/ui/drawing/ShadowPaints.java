/*
 * Holds the path, paints and colours for drawing a shadow: an ambient paint at alpha 68, a spot
 * colour at 8 percent black, and a transparent colour. The colour arrays are static and start
 * zero-filled, so every instance shares whatever values are written into them.
 */
package ui.drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

final public class ShadowPaints {
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowPositions = new float[]{0f, 0.5f, 1.0f};
    public static final int[] ambientColors = new int[4];
    /**
     * Four stops for the four ambient colours, the first two both placed at 0.
     */
    public static final float[] ambientPositions = new float[]{0f, 0f, 0.5f, 1.0f};
    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint ambientPaint = new Paint();
    public final Paint fillPaint;
    /**
     * Alpha 68 out of 255 is about 27 percent black.
     */
    public final int ambientColor = ColorUtils.setAlphaComponent(0xff000000, 68);
    /**
     * 0.08 × 255 = 20.4, which the int cast truncates to alpha 20.
     */
    public final int spotColor = ColorUtils.setAlphaComponent(Color.BLACK, (int) ((0.08f * 255f)));
    public final int transparentColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);
    public final Paint blurPaint;

    {
        ambientPaint.setColor(ambientColor);
        clearPaint.setColor(0x00000000);
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);

        // The copy is made after blurPaint's dither flag and FILL style are set, so fillPaint
        // inherits both; moving this line earlier would lose them.
        fillPaint = new Paint(blurPaint);
    }

}
