/*
 * Exposes the two keep-smooth Booleans that SetKeepSmoothRunner echoes back, each available from
 * API 30 and possibly null.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.output.TaskerOutputObject
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputVariable

@TaskerOutputObject
class SetKeepSmoothOutput(
    @get:TaskerOutputVariable("kms", labelResId = R.string.kms_psm, minApi = 30) @SuppressLint("NonConstantResourceId") var keepSmooth: Boolean?,
    @get:TaskerOutputVariable("kms_cl", labelResId = R.string.enforce_cpu_limit, minApi = 30) var keepSmoothCpuLimit: Boolean?
)
