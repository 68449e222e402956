/*
 * Runs the Tasker action that sends the reso string to the handler found for "reso_action" and
 * returns it in SetResoOutput. The string is neither parsed nor validated here.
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

class SetResoRunner : TaskerPluginRunnerAction<SetResoInput, SetResoOutput>() {
    override fun run(context: Context, input: TaskerInput<SetResoInput>): TaskerPluginResult<SetResoOutput> {
        return try {
            // A null reso returns through TaskerPluginResultError early. Any non-null string, even an empty one, goes
            // on to the handler.
            val reso = input.regular.reso ?: return TaskerPluginResultError(IllegalArgumentException("res cannot be null"))
            // When find returns null, no handler runs, yet the success result still carries the
            // string.
            ActionHandlers.find(context, "reso_action")?.handle(reso)
            TaskerPluginResultSucess(SetResoOutput(reso))
        } catch (e: Throwable) {
            // Whatever the lookup or handler throws, including errors, is wrapped rather than
            // rethrown.
            TaskerPluginResultError(e)
        }
    }

    override val notificationProperties: NotificationProperties
        get() = NotificationProperties(111)
}
