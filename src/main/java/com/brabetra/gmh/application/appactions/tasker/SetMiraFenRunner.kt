/*
 * Runs the Tasker action that copies all six input fields into a MiraFenSettings, hands it to the
 * handler ActionHandlers.find returns for "pbp_action", and reports the same six values back as a
 * SetMiraFenOutput. No field is checked for null, so partial settings reach the handler as they
 * are. The output echoes the input rather than anything read back after the change.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.content.Context

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction

import actions.ActionHandlers
import actions.MiraFenSettings

import com.fenvolia.taskerpluginlibrary.input.TaskerInput

import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResult
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultSucess
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginRunner.NotificationProperties
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultError

class SetMiraFenRunner : TaskerPluginRunnerAction<SetMiraFenInput, SetMiraFenOutput>() {
    override fun run(
        context: Context, input: TaskerInput<SetMiraFenInput>,
    ): TaskerPluginResult<SetMiraFenOutput> {
        return try {
            // If find returns null, handle is not called and the success result below is still
            // built.
            ActionHandlers.find(context, "pbp_action")?.handle(
                MiraFenSettings(
                    input.regular.miraFen,
                    input.regular.miraFenLimit,
                    input.regular.miraFenRechargeLevel,
                    input.regular.miraFenRechargeLevelAfterMax,
                    input.regular.passThru,
                    input.regular.passThruLimit
                )
            )

            // Arguments go in constructor order, matching the output's declared order of fields.
            TaskerPluginResultSucess(
                SetMiraFenOutput(
                    input.regular.miraFen,
                    input.regular.miraFenLimit,
                    input.regular.miraFenRechargeLevel,
                    input.regular.miraFenRechargeLevelAfterMax,
                    input.regular.passThru,
                    input.regular.passThruLimit
                )
            )
        }catch(e: Throwable) {
            // Throwable is caught, so errors as well as exceptions go to TaskerPluginResultError instead of escaping
            // run.
            TaskerPluginResultError(e)
        }
    }

    override val notificationProperties: NotificationProperties
        get() = NotificationProperties(111)
}
