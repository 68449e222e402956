/*
 * Carries the single integer Tasker input; its key is "msm", not "rrm", and SetRRMOutput uses the
 * same name.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.input.TaskerInputField
import com.fenvolia.taskerpluginlibrary.input.TaskerInputRoot

@TaskerInputRoot
class SetRRMInput(
    @field:SuppressLint("NonConstantResourceId")
    @field:TaskerInputField(key = "msm", labelResId = R.string.rrm)
    var rrm: Int? = null,
)
