package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import app.tasker.b_2
import app.tasker.i_2

/**
 * Stored under key "msm", not "rrm". The output variable uses the same name.
 */
@i_2
class SetRRMInput(
    @field:SuppressLint("NonConstantResourceId")
    @field:b_2(key = "msm", labelResId = R.string.rrm)
    var rrm: Int? = null,
)
