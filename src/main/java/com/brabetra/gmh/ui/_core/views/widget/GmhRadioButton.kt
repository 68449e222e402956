/*
 * Radio button that sets its whole look in init: the theme's single-choice indicator drawn below
 * the text, two fixed lines of text, padding in whole dp, a state-list animator and a three-state
 * text colour list. setChecked mirrors the checked state into isSelected and swaps between
 * ActivityLauncher's selected and regular typefaces.
 */
package com.brabetra.gmh.ui._core.views.widget

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import com.brabetra.gmh.R
import m6.NumberUtils
import androidx.appcompat.widget.AppCompatRadioButton
import launcher.ActivityLauncher

class GmhRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRadioButton(
    context, attrs, R.style.Widget_AppCompat_CompoundButton_RadioButton
) {
    // Define the custom color states for text
    private fun getTextColorStateList(): ColorStateList {
        // If the selector cannot be loaded, every state falls back to black.
        val baseColor = NumberUtils.getColorStateListCompat(context, R.color.hrb_text_color_selector)
        val color = baseColor?.defaultColor ?: Color.BLACK

        // Disabled text (with alpha)
        val disabledColor = ColorUtils.setAlphaComponent(color, 102)

        // ColorStateList uses the first row that matches, so the enabled rows come before the
        // catch-all disabled row.
        val triStateList = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_enabled)
        )


        // Colours line up row by row with triStateList; the disabled colour is the default colour
        // at alpha 102 of 255, e.g. 0xFF000000 becomes 0x66000000.
        val colorsList = intArrayOf(
            baseColor?.getColorForState(
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),color
            )?:color,
            baseColor?.getColorForState(
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),color)?:color,
            disabledColor
        )

        return ColorStateList(triStateList, colorsList)
    }

    init {
        val resources = context.resources
        val theme = context.theme
        // The indicator is read from the AppTheme style, not the view's own theme; if the
        // attribute is missing the id is 0 and getDrawable throws Resources.NotFoundException.
        val typedArray = context.obtainStyledAttributes(
            R.style.AppTheme,
            intArrayOf(android.R.attr.listChoiceIndicatorSingle)
        )
        val checkDrawableId = typedArray.getResourceId(0, 0)
        val d = resources.getDrawable(
                checkDrawableId, theme
            )
        typedArray.recycle()

        val det = resources.configuration.orientation
        // Density is truncated to whole pixels, e.g. 2.75 gives 2, so the padding comes out as 28
        // by 8 pixels.
        val dp = (1 * resources.displayMetrics.density).toInt()
        val padding = dp
        setBackgroundColor(Color.TRANSPARENT)
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, d)
        gravity = 0x31
        setPadding(padding * 14, padding * 4, 14 * padding, padding * 4)
        // isSelected at construction picks the first typeface; setChecked keeps it in step
        // afterwards.
        setTypeface(if (isSelected) ActivityLauncher.getSelectedTypeface() else ActivityLauncher.getRegularTypeface())
        setTextAlignment(4)
        setTextSize(16f)
        ellipsize = TextUtils.TruncateAt.END
        // Fixing both maxLines and minLines at 2 gives every button the same height, with longer
        // text ellipsized at the end.
        maxLines = 2
        minLines = 2
        compoundDrawablePadding = dp * 4
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.gmh_radio_button_animator)

        // Apply the custom text color state list
        setTextColor(getTextColorStateList())
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)

        // Set typeface based on the checked state
        if (isSelected != checked) {
            // Comparing first means the typeface is only reset when the checked state really
            // changes.
            isSelected = checked
            setTypeface(if (checked) ActivityLauncher.getSelectedTypeface() else ActivityLauncher.getRegularTypeface())
        }
    }
}
