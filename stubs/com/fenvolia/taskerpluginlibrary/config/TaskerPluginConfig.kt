// Stand-in for the Tasker plug-in library's TaskerPluginConfig (renamed package com.fenvolia.taskerpluginlibrary): what a config activity offers the config helper
package com.fenvolia.taskerpluginlibrary.config

import android.content.Context
import android.content.Intent
import com.fenvolia.taskerpluginlibrary.input.TaskerInput

interface TaskerPluginConfig<TInput : Any> {
    val context: Context
    val intent: Intent?
    val inputForTasker: TaskerInput<TInput>
    fun assignFromInput(input: TaskerInput<TInput>)
    fun setResult(resultCode: Int, data: Intent?)
    fun finish()
}
