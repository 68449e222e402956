// Stand-in for the Tasker plug-in library's TaskerPluginRunnerAction (renamed package com.fenvolia.taskerpluginlibrary): runs an action Tasker fired and reports its result
package com.fenvolia.taskerpluginlibrary.action

import android.content.Context
import android.content.Intent
import com.fenvolia.taskerpluginlibrary.input.TaskerInput
import com.fenvolia.taskerpluginlibrary.input.TaskerInputBundles
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResult
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultError
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginRunner
import com.fenvolia.taskerpluginlibrary.runner.signalFinish

abstract class TaskerPluginRunnerAction<TInput : Any, TOutput : Any> : TaskerPluginRunner<TInput, TOutput>() {

    abstract fun run(context: Context, input: TaskerInput<TInput>): TaskerPluginResult<TOutput>

    /** Reads the input named in the fired intent, runs, and returns the result (errors included). */
    @Suppress("UNCHECKED_CAST")
    fun runWithIntent(context: Context, taskerIntent: Intent): TaskerPluginResult<*> = try {
        val inputClassName = stringExtra(taskerIntent, EXTRA_ACTION_INPUT_CLASS)
        val inputClass = (if (inputClassName == null) Unit::class.java else Class.forName(inputClassName)) as Class<TInput>
        run(context, TaskerInputBundles.read(context, inputClass, taskerIntent.extras))
    } catch (t: Throwable) {
        TaskerPluginResultError(t)
    }

    companion object {
        /** Runs the runner named in the fired intent and signals Tasker; returns the result. */
        @JvmStatic
        fun runFromIntent(context: Context, taskerIntent: Intent): TaskerPluginResult<*> {
            val runner = fromIntent(taskerIntent, TaskerPluginRunnerAction::class.java)
            val result = runner?.runWithIntent(context, taskerIntent)
                ?: TaskerPluginResultError(0, "Couldn't get action runner from intent")
            result.signalFinish(context, taskerIntent)
            return result
        }
    }
}

abstract class TaskerPluginRunnerActionNoOutputOrInput : TaskerPluginRunnerAction<Unit, Unit>()
