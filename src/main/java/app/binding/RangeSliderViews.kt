@file:JvmName("RangeSliderViews")

package app.binding

import android.view.View
import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider
import com.brabetra.gmh.ui._core.views.widget.labelValues as sliderLabelValues

// BrimeNoNormBinding holds its sliders as View (the class serves several layouts); these forward
// the GmhRangeSlider API to such a view, and throw ClassCastException if it is not a slider.

private val View.slider: GmhRangeSlider
    get() = this as GmhRangeSlider

var View.labelValues: List<Float>?
    @JvmName("getSliderLabelValues") get() = slider.sliderLabelValues
    @JvmName("setSliderLabelValues") set(value) {
        slider.sliderLabelValues = value
    }

var View.isRangeMode: Boolean
    @JvmName("isSliderRangeMode") get() = slider.isRangeMode
    @JvmName("applySliderRangeMode") set(value) {
        slider.isRangeMode = value
    }

val View.selectedValues: Array<Float>
    @JvmName("sliderSelectedValues") get() = slider.getSelectedValues()

fun View.setSelectedValues(vararg values: Float?) = slider.setSelectedValues(*values)

fun View.getSelectedValues(): Array<Float> = slider.getSelectedValues()

fun View.setRangeMode(enable: Boolean) = slider.setRangeMode(enable)

fun View.setOnRangeChangeListener(listener: Function4<Any?, Any?, Any?, Any?, Any?>) =
    slider.setOnRangeChangeListener(listener)

fun View.addOnRangeChangeListener(listener: Function4<Any?, Any?, Any?, Any?, Any?>) =
    slider.addOnRangeChangeListener(listener)

fun View.releaseListeners() = slider.releaseListeners()

/** Same as releaseListeners; the Tasker screens call it on teardown. */
fun View.release() = slider.releaseListeners()
