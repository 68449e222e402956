/*
 * Declares two optional Boolean inputs, "kms" and "kms_cl", that SetKeepSmoothRunner wraps into
 * KeepSmoothValues without any null check.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.input.TaskerInputField
import com.fenvolia.taskerpluginlibrary.input.TaskerInputRoot

@TaskerInputRoot
class SetKeepSmoothInput @JvmOverloads constructor(
    @field:TaskerInputField(key = "kms", labelResId = R.string.kms_psm) @SuppressLint("NonConstantResourceId") var keepSmooth: Boolean? = null,
    @field:TaskerInputField(key = "kms_cl", labelResId = R.string.enforce_cpu_limit) var keepSmoothCpuLimit: Boolean? = null
)
