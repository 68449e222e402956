/*
 * Exposes the "nsi" value echoed by SetNetSpeedRunner; unlike the other outputs here, it sets no
 * minApi.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.output.TaskerOutputObject
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputVariable

@TaskerOutputObject
class SetNetSpeedOutput(
    @get:TaskerOutputVariable("nsi", labelResId = R.string.nsi) @SuppressLint("NonConstantResourceId") var netSpeed: String?
)
