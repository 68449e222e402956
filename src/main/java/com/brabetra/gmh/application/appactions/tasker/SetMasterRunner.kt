/*
 * Validates that "master" is present and sends the string to the action ActionProvider returns for
 * "master_action". It then echoes the string as SetMasterOutput, and an error result replaces
 * success if anything throws.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.content.Context

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction

import com.fenvolia.taskerpluginlibrary.input.TaskerInput

import memory.ActionProvider

import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResult
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultError
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultSucess
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginRunner.NotificationProperties

class SetMasterRunner : TaskerPluginRunnerAction<SetMasterInput, SetMasterOutput>() {

    override val notificationProperties: NotificationProperties
        get() = NotificationProperties(111)

    override fun run(context: Context, input: TaskerInput<SetMasterInput>): TaskerPluginResult<SetMasterOutput> {
        return try {
            val m = input.regular.master
            // A null value throws IllegalArgumentException("master cannot be null"), which the
            // catch turns into an error result.
            kotlin.requireNotNull(m) { "master cannot be null"}
            // With no action under "master_action", the safe call sends nothing and the runner
            // still reports success.
            ActionProvider.getAction(context, "master_action")?.send(m)
            TaskerPluginResultSucess(
                SetMasterOutput(
                    m
                )
            )
        } catch (throwable: Throwable) {
            TaskerPluginResultError(throwable)
        }
    }
}
