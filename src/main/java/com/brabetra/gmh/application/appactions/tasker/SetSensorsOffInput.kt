package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import app.tasker.b_2
import app.tasker.i_2

/**
 * The value is a String, and the runner forwards it to "aso_action" without parsing.
 */
@i_2
class SetSensorsOffInput(
    @field:SuppressLint("NonConstantResourceId")
    @field:b_2(key = "aso", labelResId = R.string.auto_sensors_off)
    var sensorsOff: String? = null,
)
