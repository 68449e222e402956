/*
 * RangeSlider whose thumb positions are indices into a sorted list of label values, not the values
 * themselves. setLabelValues sets the range to 0..n-1 with step 1, and getSelectedValues and
 * dispatchMinMaxChanged map indices back to labels. dispatchMinMaxChanged reduces the thumbs to a
 * lower/upper label pair and calls rangeChangeListener only when the pair or the fromUser flag
 * differs from the last call. Range mode is encoded in the active track tint: while that tint
 * equals the styled default both ends are reported, otherwise only the upper one, with a null
 * lower. Until labels are set, selection calls do nothing.
 */
package com.brabetra.gmh.ui._core.views.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import b5.ValueComparator
import app.widget.PickerTaskAdapter
import app.widget.RangeSliderHolder
import com.brabetra.gmh.R
import ui.animation.p_2
import m6.NumberUtils
import androidx.appcompat.view.ContextThemeWrapper as b_2
import com.google.android.material.slider.RangeSlider
import java.util.ArrayList
import app.battery2.DeviceFlags

@SuppressLint("RestrictedApi", "PrivateResource")
class GmhRangeSlider private constructor(
    context: Context,
    attrs: AttributeSet?,
    themedContext: b_2
) : RangeSlider(
    themedContext,
    attrs
) {

    /**
     * Wraps the context in the slider theme overlay before the superclass sees it, so the
     * overlay's attributes style the whole view.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        b_2(context, R.style.AppThemeOverlay_Slider)
    )

    /**
     * Called as (slider, lower label, upper label, fromUser).
     */
    var rangeChangeListener: Function4<Any?, Any?, Any?, Any?, Any?>? = null
    var labelChangeListener: RangeSliderHolder? = null
    /**
     * Sorted labels, one per slider stop; null until setLabelValues runs.
     */
    private var labelValues: List<Float>? = null
    /**
     * -1 marks that nothing has been dispatched yet; lower is nullable because outside range mode
     * it is reported as null.
     */
    private var lastDispatchedMin: Float? = -1f
    private var lastDispatchedMax: Float = -1f
    /**
     * Starts null, so the first dispatch always passes the change check.
     */
    private var lastFromUser: Boolean? = null

    private val defaultTrackActiveTint: ColorStateList?
    private val defaultTickActiveTint: ColorStateList?
    private val defaultTickInactiveTint: ColorStateList?

    init {
        p_2.a(themedContext, attrs, R.attr.sliderStyle, R.style.Widget_MaterialComponents_Slider)
        val styleable = R.styleable.RangeSlider
        p_2.b(themedContext, attrs, styleable, R.attr.sliderStyle, R.style.Widget_MaterialComponents_Slider)
        // Must be recycled once read, which happens after minSeparation.
        val comp = themedContext.obtainStyledAttributes(
            attrs,
            styleable,
            R.attr.sliderStyle,
            R.style.Widget_MaterialComponents_Slider
        )
        // RangeSlider_values names a float array resource of initial positions; unreadable entries become -1.
        if (comp.hasValue(R.styleable.RangeSlider_values)) {
            val valuesArray = comp.resources.obtainTypedArray(comp.getResourceId(R.styleable.RangeSlider_values, 0))
            val valueList = ArrayList<Float>()
            for (i in 0 until valuesArray.length()) {
                valueList.add(valuesArray.getFloat(i, -1f))
            }
            setValues(valueList)
        }
        // Defaults to no minimum distance between thumbs.
        minSeparation = comp.getDimension(R.styleable.RangeSlider_minSeparation, 0f)
        comp.recycle()
        
        setCustomThumbDrawable(
            NumberUtils.getDrawableCompat(context, R.drawable.gmh_range_slider_thumb)
                ?: throw IllegalStateException("Thumb drawable not found")
        )
        // Captured after styling; setRangeMode and isRangeMode compare against these to tell the
        // two modes apart.
        defaultTrackActiveTint = trackActiveTintList
        defaultTickActiveTint = tickActiveTintList
        defaultTickInactiveTint = tickInactiveTintList
        lastDispatchedMin = -1f
        lastDispatchedMax = -1f
    }

    /**
     * Maps each given label to its index, drops labels not in the list and merges duplicates, e.g.
     * labels [60, 90, 120] with (90, 120) select {1, 2}. Without labels or matches nothing
     * changes. In range mode, more than two distinct matches make dispatchMinMaxChanged throw.
     */
    fun setSelectedValues(vararg values: Float?){
        labelValues?.also { labels ->
            val indices = values.map { labels.indexOf(it) }.filter { it >= 0 }.map { it.toFloat() }.toSet()
            if (indices.isNotEmpty()) {
                super.setValues(indices.toList())
                dispatchMinMaxChanged(indices.toList(), false)
            }
        }
    }

    @Suppress("unused")
    fun getSelectedValues(): Array<Float> {
        // Each thumb index is mapped back to its label, e.g. positions [0, 2] over [60, 90, 120]
        // give [60, 120]; empty while no labels are set.
        return labelValues?.let { labels ->
            values.map {  labels[it.toInt()] }.toTypedArray()
        }?: arrayOf()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled slider is drawn at 40% opacity.
        alpha = if (enabled) 1f else .4f
    }

    fun setLabelValues(sliderValues: List<Float>) {
        if (sliderValues.isEmpty()) return
        // A single label is repeated so the slider keeps two distinct stops.
        val values = sliderValues.sortedWith(ValueComparator(1)).let { if (it.size == 1) it + it else it }
        // An identical list keeps the current thumbs and sends no event.
        if (labelValues == values) return
        // Read with the old list before it is replaced, so selections survive by label, not by
        // index: old [60, 90, 120] with thumbs [0, 2] keeps 60 and 120, which in a new list [60,
        // 120, 144] become [0, 1].
        val currentSelected = this.values.mapNotNull {
            labelValues?.get(it.toInt())
        }
        labelValues = values
        stepSize = 1f
        valueFrom = 0f
        // One stop per label: n labels give positions 0 through n-1.
        valueTo = (values.size - 1).toFloat()
        val newIndices = currentSelected.mapNotNull {
            val index = values.indexOf(it)
            if (index >= 0) index.toFloat() else null
        }
        // If no previous label survives, a single thumb goes to the last index.
        setValues(if (newIndices.isEmpty()) listOf(values.size - 1f) else newIndices)
        setLabelFormatter(PickerTaskAdapter(0, this@GmhRangeSlider, values))
        // Reported as not from the user; it calls the listener only when the mapped pair differs
        // from the last one sent.
        dispatchMinMaxChanged(this.values, false)
    }

    /**
     * Turning range mode off paints the active track with the inactive tint so the selected span
     * is not highlighted; tick tints change only when the track tint does. Enabling does nothing
     * if no default track tint was styled.
     */
    fun setRangeMode(enable: Boolean) {
        if (enable) {
            if (trackActiveTintList != defaultTrackActiveTint && defaultTrackActiveTint != null) {
                trackActiveTintList = defaultTrackActiveTint
                if (tickActiveTintList != defaultTickActiveTint && defaultTickActiveTint != null) {
                    tickActiveTintList = defaultTickActiveTint
                }
            }
        } else {
            if (trackActiveTintList != trackInactiveTintList) {
                trackActiveTintList = trackInactiveTintList
                if (tickActiveTintList != defaultTickInactiveTint && defaultTickInactiveTint != null) {
                    tickActiveTintList = defaultTickInactiveTint
                }
            }
        }
    }

    fun setOnRangeChangeListener(slider: Function4<Any?, Any?, Any?, Any?, Any?>) {
        this.rangeChangeListener = slider
        // The old RangeSliderHolder is removed first, so only one is ever attached.
        labelChangeListener?.let { labelChangeListener ->
            removeOnChangeListener(labelChangeListener)
        }
        labelChangeListener = RangeSliderHolder(this@GmhRangeSlider)
        addOnChangeListener(labelChangeListener!!)
    }

    fun dispatchMinMaxChanged(values: List<Float>, fromUser: Boolean) {
        val listener = rangeChangeListener ?: return
        val allLabels = labelValues ?: return
        if (values.isEmpty()) return

        val lower: Float?
        val upper: Float

        // Range mode is detected from the track tint that setRangeMode sets.
        if (trackActiveTintList == defaultTrackActiveTint) { // range mode only
            when (values.size) {
                1 -> {
                    val singleIndex = values[0].toInt()
                    // One thumb yields the step below it as lower: labels [60, 90, 120] with index
                    // 2 give (90, 120), and index 0 gives (60, 60).
                    lower = if (singleIndex == 0) allLabels[0] else allLabels[singleIndex - 1]
                    upper = allLabels[singleIndex]
                }

                2 -> {
                    val minIndex = values.minOrNull()?.toInt() ?: 0
                    val maxIndex = values.maxOrNull()?.toInt() ?: (allLabels.size - 1)
                    lower = allLabels[minIndex]
                    upper = allLabels[maxIndex]
                }

                else -> throw IllegalArgumentException("dispatchMinMaxChanged: values parameter must contain either 1 or 2 elements.")
            }
        } else {
            lower = null
            // Outside range mode only the highest thumb counts, and lower is reported as null.
            upper = allLabels[values.maxOrNull()?.toInt() ?: (allLabels.size - 1)]
        }

        // Dispatch only if either value or fromUser differs from the last dispatch
        if (lower != lastDispatchedMin || upper != lastDispatchedMax || lastFromUser != fromUser) {
            // Same pair with the same fromUser is suppressed, but the same pair with a different
            // fromUser is sent again.
            lastDispatchedMin = lower
            lastDispatchedMax = upper
            lastFromUser = fromUser
            listener.invoke(this, lower, upper, fromUser)
        }
    }

    internal val currentLabelValues: List<Float>?
        get() = labelValues

    /** Range mode is on while the active track keeps its styled tint (see setRangeMode). */
    var isRangeMode: Boolean
        get() = trackActiveTintList == defaultTrackActiveTint
        /**
         * Renamed for the JVM because the default setter name, setRangeMode(boolean), would clash
         * with the function of that name.
         */
        @JvmName("applyRangeMode") set(value) = setRangeMode(value)

    val selectedValues: Array<Float>
        /**
         * Renamed for the JVM because the default getter name would clash with
         * getSelectedValues().
         */
        @JvmName("selectedValueArray") get() = getSelectedValues()

    /** Chains the listener after any range listener already set; both get every dispatch. */
    fun addOnRangeChangeListener(listener: Function4<Any?, Any?, Any?, Any?, Any?>) {
        // The previous listener is captured now; a later setOnRangeChangeListener replaces the
        // whole chain.
        val previous = rangeChangeListener
        setOnRangeChangeListener(
            if (previous == null) listener
            else { slider: Any?, lower: Any?, upper: Any?, fromUser: Any? ->
                previous.invoke(slider, lower, upper, fromUser)
                listener.invoke(slider, lower, upper, fromUser)
            }
        )
    }

    /** Detaches the internal change listener and drops the range listeners, e.g. in onDestroy. */
    fun releaseListeners() {
        // With both listeners gone, later dispatches return at the missing-listener check.
        labelChangeListener?.let { removeOnChangeListener(it) }
        labelChangeListener = null
        rangeChangeListener = null
    }

    /** The name screens call from onDestroy; same as releaseListeners. */
    fun release() = releaseListeners()

    /** Moves the lower end to the device's default rate, keeping the upper end. */
    fun resetToDefault() {
        // Does nothing while nothing is selected; if maxRefreshRate is not one of the labels,
        // setSelectedValues drops it and only the upper label stays selected.
        val upper = getSelectedValues().lastOrNull() ?: return
        setSelectedValues(DeviceFlags.maxRefreshRate, upper)
    }

}

/** Public view of the labels; setting goes through setLabelValues, and null is ignored. */
var GmhRangeSlider.labelValues: List<Float>?
    get() = currentLabelValues
    set(value) {
        // Null is ignored, and an empty list is also ignored inside setLabelValues.
        if (value != null) setLabelValues(value)
    }
