// Stand-in for the Tasker plug-in library's TaskerPluginResult/Sucess/Error (renamed package com.fenvolia.taskerpluginlibrary): a runner's result and the variables it hands back to Tasker
package com.fenvolia.taskerpluginlibrary.runner

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputVariable

abstract class TaskerPluginResult<out TOutput>(val success: Boolean) {
    /** Tasker's result code for this result. */
    abstract val resultCode: Int

    /** The variables (names with a leading %) Tasker sets from this result. */
    abstract fun variables(context: Context): Bundle
}

class TaskerPluginResultSucess<TOutput> @JvmOverloads constructor(val regular: TOutput? = null) :
    TaskerPluginResult<TOutput>(true) {
    override val resultCode get() = Activity.RESULT_OK

    override fun variables(context: Context): Bundle {
        val bundle = Bundle()
        val output = regular ?: return bundle
        if (output is Unit) return bundle
        for (method in output.javaClass.methods) {
            val variable = method.getAnnotation(TaskerOutputVariable::class.java) ?: continue
            if (Build.VERSION.SDK_INT < variable.minApi || Build.VERSION.SDK_INT > variable.maxApi) continue
            val value = runCatching { method.invoke(output) }.getOrNull() ?: continue
            bundle.putString("%" + variable.name, value.toString())
        }
        return bundle
    }
}

class TaskerPluginResultError(val code: Int, val message: String) : TaskerPluginResult<Nothing>(false) {
    constructor(t: Throwable) : this(t.hashCode(), t.message ?: t.toString())

    override val resultCode get() = Activity.RESULT_FIRST_USER + 1

    override fun variables(context: Context) = Bundle().apply {
        putString("%err", code.toString())
        putString("%errmsg", message)
    }
}
