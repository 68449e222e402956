package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import app.tasker.b_2
import app.tasker.i_2

/**
 * All six values are nullable text, parsed to Float only in SetHiHzRunner. Each key reappears on
 * the matching SetHiHzOutput variable.
 */
@i_2
class SetHiHzInput @JvmOverloads constructor(
    @field:b_2(key = "mhz",labelResId = R.string.npm) @SuppressLint("NonConstantResourceId") var hiHzNpm: String? = null,
    @field:b_2(key = "mhzf", labelResId = R.string.npm) var hiHzNpmF: String? = null,
    @field:b_2(key = "mhz_psm", labelResId = R.string.psm) var hiHzPsm: String? = null,
    @field:b_2(key = "mhz_psmf", labelResId = R.string.psm) var hiHzPsmF: String? = null,
    @field:b_2(key = "mhz_lb", labelResId = R.string.low_battery) var hiHzLb: String? = null,
    @field:b_2(key = "mhz_lbf", labelResId = R.string.low_battery) var hiHzLbF: String? = null,
)
