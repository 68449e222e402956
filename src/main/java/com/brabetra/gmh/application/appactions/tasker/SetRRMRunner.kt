/*
 * Runs the Tasker action that hands the non-null rrm integer to the handler found for "rrm_action"
 * and returns the same value as SetRRMOutput. Failures of any kind, including a null input, come
 * back as TaskerPluginResultError.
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

class SetRRMRunner : TaskerPluginRunnerAction<SetRRMInput, SetRRMOutput>() {
    override fun run(context: Context, input: TaskerInput<SetRRMInput>): TaskerPluginResult<SetRRMOutput> {
        return try {
            // A null rrm returns through TaskerPluginResultError before the handler lookup.
            val msm = input.regular.rrm ?: return TaskerPluginResultError(IllegalArgumentException("msm cannot be null"))
            // A null result from find skips handle, and the success result is built all the same.
            ActionHandlers.find(context, "rrm_action")?.handle(msm)
            TaskerPluginResultSucess(SetRRMOutput(msm))
        } catch (e: Throwable) {
            TaskerPluginResultError(e)
        }
    }

    override val notificationProperties: NotificationProperties
        get() = NotificationProperties(111)
}
