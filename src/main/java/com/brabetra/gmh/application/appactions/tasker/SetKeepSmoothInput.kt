package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import app.tasker.b_2
import app.tasker.i_2

/**
 * Both flags may be null. The runner forwards them unchecked, unlike the runners that take text.
 */
@i_2
class SetKeepSmoothInput @JvmOverloads constructor(
    @field:b_2(key = "kms", labelResId = R.string.kms_psm) @SuppressLint("NonConstantResourceId") var keepSmooth: Boolean? = null,
    @field:b_2(key = "kms_cl", labelResId = R.string.enforce_cpu_limit) var keepSmoothCpuLimit: Boolean? = null
)
