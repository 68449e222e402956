/*
 * Requires the "per_app" string, sends it to the action ActionProvider returns for
 * "per_app_action", and echoes it as SetPerAppOutput. Both a null input and a missing action end
 * in an error result rather than success.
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

class SetPerAppRunner : TaskerPluginRunnerAction<SetPerAppInput, SetPerAppOutput>() {

    override val notificationProperties: NotificationProperties
        get() = NotificationProperties(111)

    override fun run(context: Context, input: TaskerInput<SetPerAppInput>): TaskerPluginResult<SetPerAppOutput> {
        return try {
            val pa = input.regular.perapp
            // A null value throws IllegalArgumentException("per_app cannot be null") before
            // ActionProvider is consulted, and the catch returns an error.
            kotlin.requireNotNull(pa) { "per_app cannot be null" }
            // Unlike the other runners, a missing action throws NullPointerException here. The
            // exception goes to TaskerPluginResultError and no output is built.
            ActionProvider.getAction(context, "per_app_action")!!.send(pa)

            // Success is reached only after the send returns, so the output always matches a value
            // that was actually sent.
            TaskerPluginResultSucess(
                SetPerAppOutput(
                    pa
                )
            )
        } catch (throwable: Throwable) {
            TaskerPluginResultError(throwable)
        }
    }

}
