package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import app.tasker.b_2
import app.tasker.i_2

/**
 * Resolution arrives as a String and is passed on unchecked by the runner.
 */
@i_2
class SetResoInput(
    @field:SuppressLint("NonConstantResourceId")
    @field:b_2(key = "res", labelResId = R.string.resolution)
    var reso: String? = null,
)
