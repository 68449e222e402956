/*
 * Checks that "nsi" is non-null, sends it to the action ActionProvider returns for
 * "net_speed_action", and echoes it back. Any thrown exception, including the null check, becomes
 * an error result.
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

class SetNetSpeedRunner : TaskerPluginRunnerAction<SetNetSpeedInput, SetNetSpeedOutput>() {

    override val notificationProperties: NotificationProperties
        get() = NotificationProperties(111)


    override fun run(context: Context, input: TaskerInput<SetNetSpeedInput>): TaskerPluginResult<SetNetSpeedOutput> {
        return try {
            val ns = input.regular.netSpeed
            // A null value throws IllegalArgumentException, so no send happens and the catch
            // returns an error.
            kotlin.requireNotNull(ns) { "nsi cannot be null" }
            // The safe call means a missing "net_speed_action" silently skips the send while
            // success is still returned.
            ActionProvider.getAction(context, "net_speed_action")?.send(ns)
            TaskerPluginResultSucess(
                SetNetSpeedOutput(
                    ns
                )
            )
        } catch (throwable: Throwable) {
            TaskerPluginResultError(throwable)
        }
    }

}
