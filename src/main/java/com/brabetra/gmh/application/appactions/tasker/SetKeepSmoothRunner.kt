package com.brabetra.gmh.application.appactions.tasker

import android.content.Context

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction

import model.KeepSmoothValues
import memory.ActionProvider

import app.tasker.a_2

import o9.f_2
import o9.j_2
import o9.k
import o9.n_2

class SetKeepSmoothRunner : TaskerPluginRunnerAction<SetKeepSmoothInput, SetKeepSmoothOutput>() {

    override val notificationProperties: n_2
        get() = n_2(111)

    override fun run(context: Context, input: a_2<SetKeepSmoothInput>): f_2<SetKeepSmoothOutput> {
        return try {
            // There is no null check here, so either flag may reach KeepSmoothValues and the send
            // as null.
            val keepSmoothValues = KeepSmoothValues(
                input.a.keepSmooth,
                input.a.keepSmoothCpuLimit
            )
            // Without an action registered as "kms_action", nothing is sent, but the output still
            // returns.
            ActionProvider.getAction(context, "kms_action")?.send(keepSmoothValues)

            k(
                SetKeepSmoothOutput(
                    input.a.keepSmooth,
                    input.a.keepSmoothCpuLimit
                )
            )
        } catch (throwable: Throwable) {
            j_2(throwable)
        }
    }
}
