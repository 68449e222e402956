package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import app.tasker.b_2
import app.tasker.i_2

/**
 * The null default lets Kotlin emit a no-argument constructor for this class.
 */
@i_2
class SetNetSpeedInput (
    @field:b_2(key = "nsi", labelResId = R.string.nsi) @SuppressLint("NonConstantResourceId") var netSpeed: String? = null
)
