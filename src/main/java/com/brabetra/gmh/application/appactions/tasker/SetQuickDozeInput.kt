package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import app.tasker.b_2
import app.tasker.i_2

/**
 * Key "qdm" matches the output variable name in SetQuickDozeOutput.
 */
@i_2
class SetQuickDozeInput(
    @field:SuppressLint("NonConstantResourceId")
    @field:b_2(key = "qdm", labelResId = R.string.qdm)
    var qdm: Int? = null,
)
