package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.fenvolia.taskerpluginlibrary.output.TaskerOutputObject
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputVariable

import com.brabetra.gmh.R

/**
 * Each variable name mirrors an input key one to one, so "pbm" set in the input comes back as
 * "pbm". SetMiraFenRunner fills this constructor by position, in this order.
 */
@TaskerOutputObject
class SetMiraFenOutput(
    @field:SuppressLint("NonConstantResourceId")
    @get:TaskerOutputVariable(labelResId = R.string.pro_bat_mod, name = "pbm", minApi = 30)
    var miraFen: Boolean?,
    @get:TaskerOutputVariable(labelResId = R.string.charge_limit, name = "pbm_mc", minApi = 30)
    var miraFenLimit: Int?,
    @get:TaskerOutputVariable(labelResId = R.string.min_charge, name = "pbm_rl", minApi = 30)
    var miraFenRechargeLevel: Int?,
    @get:TaskerOutputVariable(labelResId = R.string.apply_after_max, name = "pbm_am", minApi = 30)
    var miraFenRechargeLevelAfterMax: Boolean?,
    @get:TaskerOutputVariable(labelResId = R.string.pass_thru, name = "pbm_pt", minApi = 30)
    var passThru: Boolean?,
    @get:TaskerOutputVariable(labelResId = R.string.pass_thru_threshold, name = "pbm_ptl", minApi = 30)
    var passThruLimit: Int?
)
