package com.brabetra.gmh.application.appactions.tasker

import android.content.Context

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction

import actions.ActionHandlers

import app.tasker.a_2

import o9.f_2
import o9.k
import o9.n_2
import o9.j_2

class SetQuickDozeRunner : TaskerPluginRunnerAction<SetQuickDozeInput, SetQuickDozeOutput>() {
    override fun run(context: Context, input: a_2<SetQuickDozeInput>): f_2<SetQuickDozeOutput> {
        return try {
            // A null qdm returns through j_2 before any handler lookup, so nothing is applied.
            val msm = input.a.qdm ?: return j_2(IllegalArgumentException("qdm cannot be null"))
            // A missing "qdm_action" handler is skipped silently, and the output is still
            // returned.
            ActionHandlers.find(context, "qdm_action")?.handle(msm)
            k(SetQuickDozeOutput(msm))
        } catch (e: Throwable) {
            j_2(e)
        }
    }

    override val notificationProperties: n_2
        get() = n_2(111)
}
