package com.brabetra.gmh.application.appactions.tasker

import android.content.Context

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction

import app.tasker.a_2

import memory.ActionProvider

import o9.f_2
import o9.j_2
import o9.k
import o9.n_2

class SetMasterRunner : TaskerPluginRunnerAction<SetMasterInput, SetMasterOutput>() {

    override val notificationProperties: n_2
        get() = n_2(111)

    override fun run(context: Context, input: a_2<SetMasterInput>): f_2<SetMasterOutput> {
        return try {
            val m = input.a.master
            // Null throws IllegalArgumentException, which is caught below, so nothing is sent.
            // Empty text is accepted.
            kotlin.requireNotNull(m) { "master cannot be null"}
            // If no action matches, send is skipped and the output still returns.
            ActionProvider.getAction(context, "master_action")?.send(m)
            k(
                SetMasterOutput(
                    m
                )
            )
        } catch (throwable: Throwable) {
            j_2(throwable)
        }
    }
}
