// Stand-in for the Tasker plug-in library's TaskerPluginRunnerCondition(NoOutputOrInput) (renamed package com.fenvolia.taskerpluginlibrary): answers Tasker's condition/event queries
package com.fenvolia.taskerpluginlibrary.condition

import android.content.Context
import com.fenvolia.taskerpluginlibrary.input.TaskerInput
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginRunner
import plugin.SatisfiedResult

abstract class TaskerPluginRunnerCondition<TInput : Any, TOutput : Any, TUpdate : Any> : TaskerPluginRunner<TInput, TOutput>() {
    /** Events are queried only when the app asked Tasker to (request query); conditions are polled. */
    open val isEvent: Boolean get() = false

    abstract fun getSatisfiedCondition(context: Context, input: TaskerInput<TInput>, update: TUpdate?): SatisfiedResult
}

abstract class TaskerPluginRunnerConditionNoOutputOrInput<TUpdate : Any> : TaskerPluginRunnerCondition<Unit, Unit, TUpdate>()
