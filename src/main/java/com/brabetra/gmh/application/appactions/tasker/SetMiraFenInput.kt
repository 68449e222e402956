/*
 * Holds the six nullable settings a Tasker action supplies, each bound to a short key that
 * SetMiraFenOutput reuses as its variable name; SetMiraFenRunner reads them from input.regular.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint

import com.brabetra.gmh.R

import com.fenvolia.taskerpluginlibrary.input.TaskerInputField
import com.fenvolia.taskerpluginlibrary.input.TaskerInputRoot

@TaskerInputRoot
class SetMiraFenInput @JvmOverloads constructor( //Order not reversed!
    @field:SuppressLint("NonConstantResourceId")
    @field:TaskerInputField(key = "pbm", labelResId = R.string.pro_bat_mod)
    var miraFen: Boolean? = null,
    @field:TaskerInputField(key = "pbm_mc", labelResId = R.string.charge_limit)
    var miraFenLimit: Int? = null,
    @field:TaskerInputField(key = "pbm_rl", labelResId = R.string.min_charge)
    var miraFenRechargeLevel: Int? = null,
    @field:TaskerInputField(key = "pbm_am", labelResId = R.string.apply_after_max)
    var miraFenRechargeLevelAfterMax: Boolean? = null,
    @field:TaskerInputField(key = "pbm_pt", labelResId = R.string.pass_thru)
    var passThru: Boolean? = null,
    @field:TaskerInputField(key = "pbm_ptl", labelResId = R.string.pass_thru_threshold)
    var passThruLimit: Int? = null

)
