/*
 * Declares the single optional "hzm" text input that SetHzMntrRunner requires to be non-null.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.input.TaskerInputField
import com.fenvolia.taskerpluginlibrary.input.TaskerInputRoot

@TaskerInputRoot
class SetHzMntrInput (
    @field:TaskerInputField(key = "hzm", labelResId = R.string.hz_mntr) @SuppressLint("NonConstantResourceId") var hzMntr: String? = null
)
