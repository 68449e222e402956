/*
 * Declares the six optional text inputs that SetHiHzRunner parses to Float and passes on, each
 * left null when the user sets nothing.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.input.TaskerInputField
import com.fenvolia.taskerpluginlibrary.input.TaskerInputRoot

/**
 * Every parameter has a null default, so a no-argument constructor exists. Fields are filled by
 * key, and each key pair shares one label: mhz and mhzf both show R.string.npm.
 */
@TaskerInputRoot
class SetHiHzInput @JvmOverloads constructor(
    @field:TaskerInputField(key = "mhz",labelResId = R.string.npm) @SuppressLint("NonConstantResourceId") var hiHzNpm: String? = null,
    @field:TaskerInputField(key = "mhzf", labelResId = R.string.npm) var hiHzNpmF: String? = null,
    @field:TaskerInputField(key = "mhz_psm", labelResId = R.string.psm) var hiHzPsm: String? = null,
    @field:TaskerInputField(key = "mhz_psmf", labelResId = R.string.psm) var hiHzPsmF: String? = null,
    @field:TaskerInputField(key = "mhz_lb", labelResId = R.string.low_battery) var hiHzLb: String? = null,
    @field:TaskerInputField(key = "mhz_lbf", labelResId = R.string.low_battery) var hiHzLbF: String? = null,
)
