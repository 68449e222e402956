package com.brabetra.gmh.application.appactions.tasker

import android.content.Context

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction

import actions.ActionHandlers

import app.tasker.a_2

import o9.f_2
import o9.k
import o9.n_2
import o9.j_2

class SetRRMRunner : TaskerPluginRunnerAction<SetRRMInput, SetRRMOutput>() {
    override fun run(context: Context, input: a_2<SetRRMInput>): f_2<SetRRMOutput> {
        return try {
            // A null rrm returns through j_2 before the handler lookup.
            val msm = input.a.rrm ?: return j_2(IllegalArgumentException("msm cannot be null"))
            // If "rrm_action" has no handler, nothing happens, yet the value is still reported as
            // output.
            ActionHandlers.find(context, "rrm_action")?.handle(msm)
            k(SetRRMOutput(msm))
        } catch (e: Throwable) {
            j_2(e)
        }
    }

    override val notificationProperties: n_2
        get() = n_2(111)
}
