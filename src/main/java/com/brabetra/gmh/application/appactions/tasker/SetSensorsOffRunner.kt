/*
 * Runs the Tasker action that forwards the non-null aso string to the handler found for
 * "aso_action" and returns it in SetSensorsOffOutput. Nothing here interprets the string's
 * content; it is passed on and echoed unchanged.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.content.Context

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction

import actions.ActionHandlers

import com.fenvolia.taskerpluginlibrary.input.TaskerInput

import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResult
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultSucess
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginRunner.NotificationProperties
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultError

class SetSensorsOffRunner : TaskerPluginRunnerAction<SetSensorsOffInput, SetSensorsOffOutput>() {
    override fun run(context: Context, input: TaskerInput<SetSensorsOffInput>): TaskerPluginResult<SetSensorsOffOutput> {
        return try {
            // A null sensorsOff returns through TaskerPluginResultError early. An empty string is not rejected.
            val aso = input.regular.sensorsOff ?: return TaskerPluginResultError(IllegalArgumentException("aso cannot be null"))
            // A missing handler makes this call a no-op, and success is still reported with the
            // input string.
            ActionHandlers.find(context, "aso_action")?.handle(aso)
            TaskerPluginResultSucess(SetSensorsOffOutput(aso))
        } catch (e: Throwable) {
            // Any Throwable, from lookup or handler alike, ends as an error result instead of
            // leaving run.
            TaskerPluginResultError(e)
        }
    }

    override val notificationProperties: NotificationProperties
        get() = NotificationProperties(111)
}
