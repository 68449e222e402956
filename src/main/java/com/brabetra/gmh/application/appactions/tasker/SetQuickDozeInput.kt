/*
 * Carries the single integer Tasker input stored under key "qdm", which SetQuickDozeRunner
 * requires to be non-null.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.input.TaskerInputField
import com.fenvolia.taskerpluginlibrary.input.TaskerInputRoot

@TaskerInputRoot
class SetQuickDozeInput(
    @field:SuppressLint("NonConstantResourceId")
    @field:TaskerInputField(key = "qdm", labelResId = R.string.qdm)
    var qdm: Int? = null,
)
