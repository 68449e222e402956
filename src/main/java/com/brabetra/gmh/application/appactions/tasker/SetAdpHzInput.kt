/*
 * Tasker input for the adaptive refresh rate action: six optional strings, one per mode (normal,
 * power saving, low battery), each with an "F" variant under its own key. Paired fields share a
 * label. SetAdpHzRunner parses each non-null value as two numbers separated by "-".
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint
import com.fenvolia.taskerpluginlibrary.input.TaskerInputField
import com.fenvolia.taskerpluginlibrary.input.TaskerInputRoot
import com.brabetra.gmh.R

/**
 * JvmOverloads with a default for every parameter also produces a no-argument constructor for Java
 * callers.
 */
@TaskerInputRoot
class SetAdpHzInput @JvmOverloads constructor(
    @field:TaskerInputField(key = "mmhz", labelResId = R.string.npm)
    @field:SuppressLint("NonConstantResourceId")
    var adpHzNpm: String? = null,

    @field:TaskerInputField(key = "mmhzf", labelResId = R.string.npm)
    var adpHzNpmF: String? = null,

    @field:TaskerInputField(key = "mmhz_psm", labelResId = R.string.psm)
    var adpHzPsm: String? = null,

    @field:TaskerInputField(key = "mmhz_psmf", labelResId = R.string.psm)
    var adpHzPsmF: String? = null,

    @field:TaskerInputField(key = "mmhz_lb", labelResId = R.string.low_battery)
    var adpHzLb: String? = null,

    @field:TaskerInputField(key = "mmhz_lbf", labelResId = R.string.low_battery)
    var adpHzLbF: String? = null
)
