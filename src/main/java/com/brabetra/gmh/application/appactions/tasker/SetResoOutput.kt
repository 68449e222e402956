/*
 * Echoes the string back to Tasker as variable "res"; unlike the other outputs in this package, no
 * minApi is set.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.fenvolia.taskerpluginlibrary.output.TaskerOutputObject
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputVariable

import com.brabetra.gmh.R

@TaskerOutputObject
class SetResoOutput(
    @field:SuppressLint("NonConstantResourceId")
    @get:TaskerOutputVariable(labelResId = R.string.resolution, name = "res")
    var reso: String?,
)
