package com.brabetra.gmh.application.appactions.tasker

import android.content.Context

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction

import app.tasker.a_2

import memory.ActionProvider

import o9.f_2
import o9.j_2
import o9.k
import o9.n_2

class SetHzMntrRunner : TaskerPluginRunnerAction<SetHzMntrInput, SetHzMntrOutput>() {

    override val notificationProperties: n_2
        get() = n_2(111)


    override fun run(context: Context, input: a_2<SetHzMntrInput>): f_2<SetHzMntrOutput> {
        return try {
            val h = input.a.hzMntr
            // Null throws IllegalArgumentException, which is caught below. An empty string passes
            // and is sent.
            kotlin.requireNotNull(h) {"hzm cannot be null"}
            // A missing action means nothing is sent, yet the output is still built.
            ActionProvider.getAction(context, "hzm_action")?.send(h)
            k(
                SetHzMntrOutput(
                    h
                )
            )
        } catch (throwable: Throwable) {
            j_2(throwable)
        }
    }



}
