/*
 * Reports the rrm integer to Tasker under the variable name "msm", the same string as the input
 * key, with minApi set to 30.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.fenvolia.taskerpluginlibrary.output.TaskerOutputObject
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputVariable

import com.brabetra.gmh.R

@TaskerOutputObject
class SetRRMOutput(
    @field:SuppressLint("NonConstantResourceId")
    @get:TaskerOutputVariable(labelResId = R.string.rrm, name = "msm", minApi = 30)
    var rrm: Int?,
)
