/*
 * Runs a Tasker plugin action that feeds each dynamic input value to the sink of the registry
 * binding whose descriptor name equals its key. Bindings are handled in registry order, and the
 * first sink that throws ends the run with that exception as the error result.
 */
package com.brabetra.gmh.ui.tasker

import com.fenvolia.taskerpluginlibrary.input.TaskerInput
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResult
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultError
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultSucess
import Z3.ExtraRegistry
import android.content.Context
import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerActionNoOutputOrInput

class DynamicInputRunner : TaskerPluginRunnerActionNoOutputOrInput() {
    override fun run(context: Context, input: TaskerInput<Unit>): TaskerPluginResult<Unit> {
        ExtraRegistry.bindings.forEach { binding ->
            val option = binding.descriptor.name
            input.dynamic.firstOrNull { it.key == option }?.let { rawEntry ->
                // Values still starting with "%" are unresolved Tasker variables
                if (rawEntry.key != rawEntry.value && (rawEntry.value as String).let { it.isNotEmpty() && it[0].toString() != "%" }) {
                    try {
                        binding.sink(rawEntry.value!!)
                    } catch (e: Exception) {
                        return TaskerPluginResultError(e)
                    }
                }
            }
        }

        return TaskerPluginResultSucess()
    }
}
