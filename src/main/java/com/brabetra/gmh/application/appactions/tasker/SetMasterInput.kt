package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import app.tasker.b_2
import app.tasker.i_2

/**
 * Every parameter defaults, so Kotlin also generates a no-argument constructor.
 */
@i_2
class SetMasterInput (
    @field:b_2(key = "master", labelResId = R.string.master_switch) @SuppressLint("NonConstantResourceId") var master: String? = null
)
