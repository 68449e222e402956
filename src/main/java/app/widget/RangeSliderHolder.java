/*
 * Forwards every range-slider change to the GmhRangeSlider it was built with.
 */
package app.widget;

import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider;
import com.google.android.material.slider.RangeSlider;

public final class RangeSliderHolder implements RangeSlider.OnChangeListener {
    public final GmhRangeSlider slider;

    public RangeSliderHolder(GmhRangeSlider rangeSlider) {
        this.slider = rangeSlider;
    }

    /** Passes every thumb move on to the slider's min/max listener. */
    @Override
    public void onValueChange(RangeSlider rangeSlider, float value, boolean fromUser) {
        // The single changed value is ignored; the listener always gets the full list of current
        // thumb values.
        slider.dispatchMinMaxChanged(rangeSlider.getValues(), fromUser);
    }
}
