package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import app.tasker.b_2
import app.tasker.i_2

/**
 * With every parameter defaulted, Kotlin adds a no-argument constructor.
 */
@i_2
class SetPerAppInput (
    @field:b_2(key = "per_app", labelResId = R.string.per_app) @SuppressLint("NonConstantResourceId") var perapp: String? = null
)
