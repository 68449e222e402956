/*
 * Runs the Tasker action that passes the non-null qdm integer to the handler registered as
 * "qdm_action" and echoes that value back in SetQuickDozeOutput. Any Throwable from the lookup or
 * the handler becomes an error result rather than escaping run.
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

class SetQuickDozeRunner : TaskerPluginRunnerAction<SetQuickDozeInput, SetQuickDozeOutput>() {
    override fun run(context: Context, input: TaskerInput<SetQuickDozeInput>): TaskerPluginResult<SetQuickDozeOutput> {
        return try {
            // A null qdm returns through TaskerPluginResultError before any handler lookup, so nothing is applied.
            val msm = input.regular.qdm ?: return TaskerPluginResultError(IllegalArgumentException("qdm cannot be null"))
            // If no handler is found, the call is skipped, yet success is still returned with the
            // input value.
            ActionHandlers.find(context, "qdm_action")?.handle(msm)
            TaskerPluginResultSucess(SetQuickDozeOutput(msm))
        } catch (e: Throwable) {
            TaskerPluginResultError(e)
        }
    }

    override val notificationProperties: NotificationProperties
        get() = NotificationProperties(111)
}
