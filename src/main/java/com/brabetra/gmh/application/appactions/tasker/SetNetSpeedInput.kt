/*
 * Declares the single optional "nsi" text input that SetNetSpeedRunner requires to be non-null
 * before sending.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.input.TaskerInputField
import com.fenvolia.taskerpluginlibrary.input.TaskerInputRoot

@TaskerInputRoot
class SetNetSpeedInput (
    @field:TaskerInputField(key = "nsi", labelResId = R.string.nsi) @SuppressLint("NonConstantResourceId") var netSpeed: String? = null
)
