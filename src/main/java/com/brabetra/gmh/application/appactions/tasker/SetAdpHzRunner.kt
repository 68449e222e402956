/*
 * Tasker action runner for adaptive refresh rates. It parses each optional input string into a
 * MinMaxRefreshRates, groups them in AdpHzRates and publishes that on the "adp_hz_action" channel.
 * On success it echoes the unparsed inputs as output variables; any exception during parsing or
 * publishing becomes a Tasker error result instead.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.content.Context
import channels.AdpHzRates
import channels.Controller
import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction
import com.fenvolia.taskerpluginlibrary.input.TaskerInput
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResult
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultError
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultSucess
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginRunner.NotificationProperties
import app.model.resolution.MinMaxRefreshRates

class SetAdpHzRunner: TaskerPluginRunnerAction<SetAdpHzInput,SetAdpHzOutput>() {

    /**
     * Same notification properties as SetAutoSyncRunner.
     */
    override val notificationProperties: NotificationProperties
        get() = NotificationProperties(
            111
        )

    override fun run(context: Context, input: TaskerInput<SetAdpHzInput>): TaskerPluginResult<SetAdpHzOutput> {
        return try {
            val inputValue = input.regular
            val hzValues = AdpHzRates(
                adpHzNpm = inputValue.adpHzNpm?.toMinMaxRefreshRates(),
                adpHzNpmF = inputValue.adpHzNpmF?.toMinMaxRefreshRates(),
                adpHzPsm = inputValue.adpHzPsm?.toMinMaxRefreshRates(),
                adpHzPspF = inputValue.adpHzPsmF?.toMinMaxRefreshRates(),
                adpHzLb = inputValue.adpHzLb?.toMinMaxRefreshRates(),
                adpHzLbF = inputValue.adpHzLbF?.toMinMaxRefreshRates(),
            )

            // When no channel is found, nothing is published, yet the action still reports
            // success.
            val channel =  Controller.getChannel(context, "adp_hz_action")

            if (channel != null) {
                channel.publish(hzValues)
            }

            TaskerPluginResultSucess(
                SetAdpHzOutput(
                    inputValue.adpHzNpm,
                    inputValue.adpHzNpmF,
                    inputValue.adpHzPsm,
                    inputValue.adpHzPsmF,
                    inputValue.adpHzLb,
                    inputValue.adpHzLbF,
                )
            )
        } catch (e: Throwable) {
            // Catches parse failures as well, such as a value with no "-" (index out of bounds) or
            // a non-numeric part (NumberFormatException).
            TaskerPluginResultError(e)
        }
    }

    /**
     * The second dash-separated part is passed as the first constructor argument and the first
     * part as the second. For example, "60-120" splits into ["60","120"] and gives
     * MinMaxRefreshRates(120f, 60f); parts after the second are ignored.
     */
    private fun String.toMinMaxRefreshRates(): MinMaxRefreshRates {
        return split("-").let{
            MinMaxRefreshRates(it[1].toFloat(), it[0].toFloat())
        }
    }
}
