/*
 * Carries one string from Tasker under key "res", labelled with R.string.resolution; the runner
 * rejects it only when null.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.input.TaskerInputField
import com.fenvolia.taskerpluginlibrary.input.TaskerInputRoot

@TaskerInputRoot
class SetResoInput(
    @field:SuppressLint("NonConstantResourceId")
    @field:TaskerInputField(key = "res", labelResId = R.string.resolution)
    var reso: String? = null,
)
