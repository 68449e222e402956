package com.brabetra.gmh.application.appactions.tasker

import android.content.Context

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction

import app.tasker.a_2

import memory.ActionProvider

import o9.f_2
import o9.j_2
import o9.k
import o9.n_2

class SetNetSpeedRunner : TaskerPluginRunnerAction<SetNetSpeedInput, SetNetSpeedOutput>() {

    override val notificationProperties: n_2
        get() = n_2(111)


    override fun run(context: Context, input: a_2<SetNetSpeedInput>): f_2<SetNetSpeedOutput> {
        return try {
            val ns = input.a.netSpeed
            // A null value throws IllegalArgumentException here, which is caught below, so nothing
            // reaches the action.
            kotlin.requireNotNull(ns) { "nsi cannot be null" }
            // A missing action skips the send silently, and the output is still returned.
            ActionProvider.getAction(context, "net_speed_action")?.send(ns)
            k(
                SetNetSpeedOutput(
                    ns
                )
            )
        } catch (throwable: Throwable) {
            j_2(throwable)
        }
    }

}
