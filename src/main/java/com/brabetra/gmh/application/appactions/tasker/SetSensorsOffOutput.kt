/*
 * Echoes the aso string back to Tasker under variable name "aso", matching the input key, with
 * minApi set to 30.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.fenvolia.taskerpluginlibrary.output.TaskerOutputObject
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputVariable

import com.brabetra.gmh.R

@TaskerOutputObject
class SetSensorsOffOutput(
    @field:SuppressLint("NonConstantResourceId")
    @get:TaskerOutputVariable(labelResId = R.string.auto_sensors_off, name = "aso", minApi = 30)
    var sensorsOff: String?,
)
