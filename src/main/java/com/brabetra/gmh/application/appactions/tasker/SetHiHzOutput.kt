/*
 * Exposes the six hi-Hz values that SetHiHzRunner returns as Tasker variables, using the same keys
 * as SetHiHzInput, with every variable marked minApi 30.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.output.TaskerOutputObject
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputVariable

/**
 * Only hiHzPsmF has a null default, so the other five arguments must be passed. SetHiHzRunner
 * passes all six in input order.
 */
@TaskerOutputObject
class SetHiHzOutput (
    @get:TaskerOutputVariable("mhz", labelResId = R.string.npm, minApi = 30) @SuppressLint("NonConstantResourceId") var hiHzNpm: String?,
    @get:TaskerOutputVariable("mhzf", labelResId = R.string.npm, minApi = 30) var hiHzNpmF: String?,
    @get:TaskerOutputVariable("mhz_psm", labelResId = R.string.psm, minApi = 30) var hiHzPsm: String?,
    @get:TaskerOutputVariable("mhz_psmf", labelResId = R.string.psm, minApi = 30) var hiHzPsmF: String? = null,
    @get:TaskerOutputVariable("mhz_lb", labelResId = R.string.low_battery, minApi = 30) var hiHzLb: String?,
    @get:TaskerOutputVariable("mhz_lbf", labelResId = R.string.low_battery, minApi = 30) var hiHzLbF: String?,
)
