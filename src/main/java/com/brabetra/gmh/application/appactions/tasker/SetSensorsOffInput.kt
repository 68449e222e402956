/*
 * Carries one string from Tasker under key "aso", labelled with R.string.auto_sensors_off; the
 * runner rejects it only when null.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.input.TaskerInputField
import com.fenvolia.taskerpluginlibrary.input.TaskerInputRoot

@TaskerInputRoot
class SetSensorsOffInput(
    @field:SuppressLint("NonConstantResourceId")
    @field:TaskerInputField(key = "aso", labelResId = R.string.auto_sensors_off)
    var sensorsOff: String? = null,
)
