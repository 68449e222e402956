// Stand-in for SESL's SeslAbsSeekBar (androidx.appcompat.widget, Samsung's appcompat fork), built on AppCompatSeekBar
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SeslAbsSeekBar extends AppCompatSeekBar {
    private int overlapPoint = -1;
    private int overlapBackgroundColor;
    private int overlapActivatedColor;

    public SeslAbsSeekBar(Context context) {
        this(context, null);
    }

    public SeslAbsSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SeslAbsSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Progress from which the track is drawn in the second colour; -1 turns the second colour off. */
    public void setOverlapPointForDualColor(int value) {
        overlapPoint = value;
        invalidate();
    }

    public int getOverlapPointForDualColor() {
        return overlapPoint;
    }

    /** Colours of the track past the overlap point (background, progress); the stand-in draws one colour and only keeps them. */
    public void setDualModeOverlapColor(int background, int activated) {
        overlapBackgroundColor = background;
        overlapActivatedColor = activated;
        invalidate();
    }
}
