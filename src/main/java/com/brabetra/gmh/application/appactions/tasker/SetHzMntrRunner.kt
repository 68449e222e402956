/*
 * Reads the "hzm" string, rejects null, and sends it unchanged to the action ActionProvider
 * returns for "hzm_action". It then echoes the string as SetHzMntrOutput, and any thrown exception
 * becomes an error result.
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

class SetHzMntrRunner : TaskerPluginRunnerAction<SetHzMntrInput, SetHzMntrOutput>() {

    override val notificationProperties: NotificationProperties
        get() = NotificationProperties(111)


    override fun run(context: Context, input: TaskerInput<SetHzMntrInput>): TaskerPluginResult<SetHzMntrOutput> {
        return try {
            val h = input.regular.hzMntr
            // A null value throws IllegalArgumentException with this message, so nothing is sent
            // and the catch returns an error.
            kotlin.requireNotNull(h) {"hzm cannot be null"}
            // When no action is registered under "hzm_action", the safe call skips the send, yet
            // success is still reported.
            ActionProvider.getAction(context, "hzm_action")?.send(h)
            TaskerPluginResultSucess(
                SetHzMntrOutput(
                    h
                )
            )
        } catch (throwable: Throwable) {
            TaskerPluginResultError(throwable)
        }
    }



}
