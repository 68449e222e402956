/*
 * Returns the applied qdm integer to Tasker as a variable named "qdm", matching the input key,
 * with minApi set to 30.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.fenvolia.taskerpluginlibrary.output.TaskerOutputObject
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputVariable

import com.brabetra.gmh.R

@TaskerOutputObject
class SetQuickDozeOutput(
    @field:SuppressLint("NonConstantResourceId")
    @get:TaskerOutputVariable(labelResId = R.string.qdm, name = "qdm", minApi = 30)
    var qdm: Int?,
)
