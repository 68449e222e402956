/*
 * Tasker output variables mirroring SetAdpHzInput, with the same six names. SetAdpHzRunner fills
 * them with the raw input strings after publishing the parsed rates.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputObject
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputVariable
import com.brabetra.gmh.R

/**
 * Every variable declares minApi 30. Only adpHzPsmF has a default, so positional callers such as
 * SetAdpHzRunner pass all six values in order.
 */
@TaskerOutputObject
class SetAdpHzOutput(
    @get:TaskerOutputVariable(name = "mmhz", labelResId = R.string.npm, minApi = 30)
    @field:SuppressLint("NonConstantResourceId")
    var adpHzNpm: String?,

    @get:TaskerOutputVariable(name = "mmhzf", labelResId = R.string.npm, minApi = 30)
    var adpHzNpmF: String?,

    @get:TaskerOutputVariable(name = "mmhz_psm", labelResId = R.string.psm, minApi = 30)
    var adpHzPsm: String?,

    @get:TaskerOutputVariable(name = "mmhz_psmf", labelResId = R.string.psm, minApi = 30)
    var adpHzPsmF: String? = null,

    @get:TaskerOutputVariable(name = "mmhz_lb", labelResId = R.string.low_battery, minApi = 30)
    var adpHzLb: String?,

    @get:TaskerOutputVariable(name = "mmhz_lbf", labelResId = R.string.low_battery, minApi = 30)
    var adpHzLbF: String?
)
