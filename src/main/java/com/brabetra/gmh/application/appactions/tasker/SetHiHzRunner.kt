/*
 * Runs the hi-Hz action in a few steps. It reads six optional strings from SetHiHzInput and
 * converts them to floats in a HiHzValues object. It sends that object to whatever ActionProvider
 * returns for "hi_hz_action". It then echoes the raw strings back as SetHiHzOutput. Any exception
 * along the way becomes an error result.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.content.Context

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction

import com.fenvolia.taskerpluginlibrary.input.TaskerInput

import memory.HiHzValues
import memory.ActionProvider

import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResult
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultError
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultSucess
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginRunner.NotificationProperties

class SetHiHzRunner : TaskerPluginRunnerAction<SetHiHzInput, SetHiHzOutput>() {

    /**
     * Uses notification id 111, the same id every runner in this package uses.
     */
    override val notificationProperties: NotificationProperties
        get() = NotificationProperties(111)

    override fun run(context: Context, input: TaskerInput<SetHiHzInput>): TaskerPluginResult<SetHiHzOutput> {
        return try {
            val actionInput = input.regular

            // A null field stays null, and "90" becomes 90.0f. A non-numeric string such as "abc"
            // throws NumberFormatException, which the catch turns into an error before anything is
            // sent.
            val hiHzValues = HiHzValues(
                actionInput.hiHzNpm?.toFloat(),
                actionInput.hiHzNpmF?.toFloat(),
                actionInput.hiHzPsm?.toFloat(),
                actionInput.hiHzPsmF?.toFloat(),
                actionInput.hiHzLb?.toFloat(),
                actionInput.hiHzLbF?.toFloat()
            )

            // The safe call means that when no action is registered under this key, nothing is
            // sent and success is still returned.
            ActionProvider.getAction(context, "hi_hz_action")?.send(hiHzValues)


            // Returns the original strings, not the parsed floats, so the output variables hold
            // exactly what the user entered.
            TaskerPluginResultSucess(
                SetHiHzOutput(
                    actionInput.hiHzNpm,
                    actionInput.hiHzNpmF,
                    actionInput.hiHzPsm,
                    actionInput.hiHzPsmF,
                    actionInput.hiHzLb,
                    actionInput.hiHzLbF
                )
            )
        } catch (throwable:Throwable) {
            TaskerPluginResultError(throwable)
        }
    }
}
