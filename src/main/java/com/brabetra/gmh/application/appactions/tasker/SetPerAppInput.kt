/*
 * Declares the single optional "per_app" text input that SetPerAppRunner requires to be non-null.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.input.TaskerInputField
import com.fenvolia.taskerpluginlibrary.input.TaskerInputRoot

@TaskerInputRoot
class SetPerAppInput (
    @field:TaskerInputField(key = "per_app", labelResId = R.string.per_app) @SuppressLint("NonConstantResourceId") var perapp: String? = null
)
