package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import app.tasker.b_2
import app.tasker.i_2

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
@i_2
class SetHzMntrInput (
    @field:b_2(key = "hzm", labelResId = R.string.hz_mntr) @SuppressLint("NonConstantResourceId") var hzMntr: String? = null
)
