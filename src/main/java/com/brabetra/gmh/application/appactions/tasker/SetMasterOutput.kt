/*
 * Exposes the "master" string that SetMasterRunner echoes back as a Tasker variable, available
 * from API 30.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.output.TaskerOutputObject
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputVariable

@TaskerOutputObject
class SetMasterOutput(
    @get:TaskerOutputVariable("master", labelResId = R.string.master_switch, minApi = 30) @SuppressLint("NonConstantResourceId") var master: String?
)
