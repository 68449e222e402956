package com.brabetra.gmh.application.appactions.tasker

import android.content.Context

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction

import app.tasker.a_2

import memory.ActionProvider

import o9.f_2
import o9.j_2
import o9.k
import o9.n_2

class SetPerAppRunner : TaskerPluginRunnerAction<SetPerAppInput, SetPerAppOutput>() {

    override val notificationProperties: n_2
        get() = n_2(111)

    override fun run(context: Context, input: a_2<SetPerAppInput>): f_2<SetPerAppOutput> {
        return try {
            val pa = input.a.perapp
            kotlin.requireNotNull(pa) { "per_app cannot be null" }
            // Unlike the other runners, a missing action throws NullPointerException here. The
            // exception goes to j_2 and no output is built.
            ActionProvider.getAction(context, "per_app_action")!!.send(pa)

            k(
                SetPerAppOutput(
                    pa
                )
            )
        } catch (throwable: Throwable) {
            j_2(throwable)
        }
    }

}
