/*
 * Packs both keep-smooth Booleans, nulls included, into KeepSmoothValues. It sends them to the
 * action ActionProvider returns for "kms_action" and echoes them as output. Unlike the String
 * runners, it never requires a value to be present.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.content.Context

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction

import model.KeepSmoothValues
import memory.ActionProvider

import com.fenvolia.taskerpluginlibrary.input.TaskerInput

import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResult
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultError
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultSucess
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginRunner.NotificationProperties

class SetKeepSmoothRunner : TaskerPluginRunnerAction<SetKeepSmoothInput, SetKeepSmoothOutput>() {

    override val notificationProperties: NotificationProperties
        get() = NotificationProperties(111)

    override fun run(context: Context, input: TaskerInput<SetKeepSmoothInput>): TaskerPluginResult<SetKeepSmoothOutput> {
        return try {
            // Either flag may be null here and is passed through as null, since no requireNotNull
            // guards this input.
            val keepSmoothValues = KeepSmoothValues(
                input.regular.keepSmooth,
                input.regular.keepSmoothCpuLimit
            )
            // If no action exists under "kms_action", the safe call skips the send and success is
            // still returned.
            ActionProvider.getAction(context, "kms_action")?.send(keepSmoothValues)

            // Echoes the same two input values, not anything read back from the action.
            TaskerPluginResultSucess(
                SetKeepSmoothOutput(
                    input.regular.keepSmooth,
                    input.regular.keepSmoothCpuLimit
                )
            )
        } catch (throwable: Throwable) {
            TaskerPluginResultError(throwable)
        }
    }
}
