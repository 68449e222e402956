package com.brabetra.gmh.application.appactions.tasker

import android.content.Context

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction

import actions.ActionHandlers

import app.tasker.a_2

import o9.f_2
import o9.k
import o9.n_2
import o9.j_2

class SetResoRunner : TaskerPluginRunnerAction<SetResoInput, SetResoOutput>() {
    override fun run(context: Context, input: a_2<SetResoInput>): f_2<SetResoOutput> {
        return try {
            // A null reso returns through j_2 early. Any non-null string, even an empty one, goes
            // on to the handler.
            val reso = input.a.reso ?: return j_2(IllegalArgumentException("res cannot be null"))
            // A missing "reso_action" handler is skipped. The output still repeats the string.
            ActionHandlers.find(context, "reso_action")?.handle(reso)
            k(SetResoOutput(reso))
        } catch (e: Throwable) {
            j_2(e)
        }
    }

    override val notificationProperties: n_2
        get() = n_2(111)
}
