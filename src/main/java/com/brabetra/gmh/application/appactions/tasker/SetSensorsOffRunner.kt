package com.brabetra.gmh.application.appactions.tasker

import android.content.Context

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction

import actions.ActionHandlers

import app.tasker.a_2

import o9.f_2
import o9.k
import o9.n_2
import o9.j_2

class SetSensorsOffRunner : TaskerPluginRunnerAction<SetSensorsOffInput, SetSensorsOffOutput>() {
    override fun run(context: Context, input: a_2<SetSensorsOffInput>): f_2<SetSensorsOffOutput> {
        return try {
            // A null sensorsOff returns through j_2 early. An empty string is not rejected.
            val aso = input.a.sensorsOff ?: return j_2(IllegalArgumentException("aso cannot be null"))
            // If no "aso_action" handler is found, this does nothing, but the output still reports
            // the value.
            ActionHandlers.find(context, "aso_action")?.handle(aso)
            k(SetSensorsOffOutput(aso))
        } catch (e: Throwable) {
            j_2(e)
        }
    }

    override val notificationProperties: n_2
        get() = n_2(111)
}
