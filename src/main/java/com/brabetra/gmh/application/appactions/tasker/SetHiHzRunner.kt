package com.brabetra.gmh.application.appactions.tasker

import android.content.Context

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction

import app.tasker.a_2

import memory.HiHzValues
import memory.ActionProvider

import o9.f_2
import o9.j_2
import o9.k
import o9.n_2

class SetHiHzRunner : TaskerPluginRunnerAction<SetHiHzInput, SetHiHzOutput>() {

    override val notificationProperties: n_2
        get() = n_2(111)

    override fun run(context: Context, input: a_2<SetHiHzInput>): f_2<SetHiHzOutput> {
        return try {
            val actionInput = input.a

            // All six parse before anything is sent. One non-numeric value throws
            // NumberFormatException, and then nothing is sent. Null passes through as null.
            val hiHzValues = HiHzValues(
                actionInput.hiHzNpm?.toFloat(),
                actionInput.hiHzNpmF?.toFloat(),
                actionInput.hiHzPsm?.toFloat(),
                actionInput.hiHzPsmF?.toFloat(),
                actionInput.hiHzLb?.toFloat(),
                actionInput.hiHzLbF?.toFloat()
            )

            // If no action is registered under this name, send is skipped and the output still
            // returns.
            ActionProvider.getAction(context, "hi_hz_action")?.send(hiHzValues)


            k(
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
            // Any throwable, parse errors included, ends here instead of propagating.
            j_2(throwable)
        }
    }
}
