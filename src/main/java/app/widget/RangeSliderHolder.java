package app.widget;

import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider;

/**
 * Holds one GmhRangeSlider reference, which is final and set once.
 */
public final class RangeSliderHolder {
    public final GmhRangeSlider slider;

    public RangeSliderHolder(GmhRangeSlider rangeSlider) {
        this.slider = rangeSlider;
    }
}
