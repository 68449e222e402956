/*
 * Exposes the "per_app" string that SetPerAppRunner echoes back as a Tasker variable, available
 * from API 30.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.output.TaskerOutputObject
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputVariable

@TaskerOutputObject
class SetPerAppOutput(
    @get:TaskerOutputVariable("per_app", labelResId = R.string.per_app, minApi = 30 ) @SuppressLint("NonConstantResourceId") var perapp: String?
)
