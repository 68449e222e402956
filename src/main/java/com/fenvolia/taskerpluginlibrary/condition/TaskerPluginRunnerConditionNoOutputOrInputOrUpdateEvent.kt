package com.fenvolia.taskerpluginlibrary.condition

import android.content.Context
import com.fenvolia.taskerpluginlibrary.input.TaskerInput
import kotlin.Unit
import plugin.SatisfiedResult
import plugin.SatisfiedResultImpl

/**
 * Used for tasker conditions that have no update and are just events
 */
class TaskerPluginRunnerConditionNoOutputOrInputOrUpdateEvent :
    TaskerPluginRunnerConditionNoOutputOrInput<Unit>() {
    /**
     * Events carry no update data, so every query reports the condition as satisfied.
     */
    override val isEvent = true
    override fun getSatisfiedCondition(context: Context, input: TaskerInput<Unit>, update:Unit?): SatisfiedResult = SatisfiedResultImpl(context)
}
