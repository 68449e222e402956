package com.brabetra.gmh.application.appactions.tasker

import android.content.Context

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction

import actions.ActionHandlers
import actions.MiraFenSettings

import app.tasker.a_2

import o9.f_2
import o9.k
import o9.n_2
import o9.j_2

class SetMiraFenRunner : TaskerPluginRunnerAction<SetMiraFenInput, SetMiraFenOutput>() {
    override fun run(
        context: Context, input: a_2<SetMiraFenInput>,
    ): f_2<SetMiraFenOutput> {
        return try {
            // If no handler is registered for "pbp_action", the ?. call skips handling. The output
            // below is still built.
            ActionHandlers.find(context, "pbp_action")?.handle(
                MiraFenSettings(
                    input.a.miraFen,
                    input.a.miraFenLimit,
                    input.a.miraFenRechargeLevel,
                    input.a.miraFenRechargeLevelAfterMax,
                    input.a.passThru,
                    input.a.passThruLimit
                )
            )

            // The output echoes the input values as given, nulls included. Nothing is read back
            // from the handler.
            k(
                SetMiraFenOutput(
                    input.a.miraFen,
                    input.a.miraFenLimit,
                    input.a.miraFenRechargeLevel,
                    input.a.miraFenRechargeLevelAfterMax,
                    input.a.passThru,
                    input.a.passThruLimit
                )
            )
        }catch(e: Throwable) {
            // Throwable is caught, so errors as well as exceptions go to j_2 instead of escaping
            // run.
            j_2(e)
        }
    }

    override val notificationProperties: n_2
        get() = n_2(111)
}
