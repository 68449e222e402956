/*
 * Exposes the "hzm" value that SetHzMntrRunner echoes back as a Tasker variable, available from
 * API 30.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.output.TaskerOutputObject
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputVariable

@TaskerOutputObject
class SetHzMntrOutput(
    @get:TaskerOutputVariable("hzm", labelResId = R.string.hz_mntr, minApi = 30) @SuppressLint("NonConstantResourceId") var hzMntr: String?
)
