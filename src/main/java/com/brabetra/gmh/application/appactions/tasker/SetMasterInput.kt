/*
 * Declares the single optional "master" text input that SetMasterRunner requires to be non-null.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.input.TaskerInputField
import com.fenvolia.taskerpluginlibrary.input.TaskerInputRoot

@TaskerInputRoot
class SetMasterInput (
    @field:TaskerInputField(key = "master", labelResId = R.string.master_switch) @SuppressLint("NonConstantResourceId") var master: String? = null
)
