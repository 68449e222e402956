// Stand-in for the Tasker plug-in library's TaskerPluginConfigHelper (renamed package com.fenvolia.taskerpluginlibrary): loads the stored input into a config screen and builds the result Intent for Tasker
package com.fenvolia.taskerpluginlibrary.config

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.fenvolia.taskerpluginlibrary.input.TaskerInputBundles
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputVariable
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginRunner

open class TaskerPluginConfigHelper<TInput : Any>(
    val config: TaskerPluginConfig<TInput>,
    val runnerClass: Class<out TaskerPluginRunner<TInput, *>>,
    val inputClass: Class<TInput>,
    val outputClass: Class<*>?
) {
    /** Fills the config screen from the extras Tasker passed (a previous configuration, or none). */
    fun onCreate() {
        config.assignFromInput(TaskerInputBundles.read(config.context, inputClass, config.intent?.extras))
    }

    /** Hands the configured input back to Tasker and closes the config screen. */
    fun finishForTasker() {
        val context = config.context
        val input = config.inputForTasker
        val result = Intent()
        val extras = android.os.Bundle()
        val stringKeys = TaskerInputBundles.write(context, input, extras)
        extras.putBoolean(EXTRA_WAS_CONFIGURED_BEFORE, true)
        extras.putString(TaskerPluginRunner.EXTRA_ACTION_RUNNER_CLASS, runnerClass.name)
        extras.putString(TaskerPluginRunner.EXTRA_ACTION_INPUT_CLASS, inputClass.name)
        extras.putString(EXTRA_VARIABLE_REPLACE_KEYS, stringKeys.joinToString(" "))
        result.putExtra(EXTRA_BUNDLE, extras)
        result.putExtra(EXTRA_BLURB, blurb(context, input))
        result.putExtra(EXTRA_RELEVANT_VARIABLES, relevantVariables())
        result.putExtra(EXTRA_REQUESTED_TIMEOUT, 60000)
        config.setResult(Activity.RESULT_OK, result)
        config.finish()
    }

    private fun blurb(context: android.content.Context, input: com.fenvolia.taskerpluginlibrary.input.TaskerInput<TInput>) =
        TaskerInputBundles.infos(context, input)
            .filter { !it.ignoreInStringBlurb && it.label != null && it.value != null && it.value.toString().isNotEmpty() }
            .joinToString("\n") { "${it.label}: ${it.value}" }

    /** Tasker's "%name\nlabel" list of the variables the action can set, err and errmsg last. */
    private fun relevantVariables(): Array<String> {
        val names = outputClass?.methods.orEmpty()
            .mapNotNull { it.getAnnotation(TaskerOutputVariable::class.java) }
            .filter { Build.VERSION.SDK_INT >= it.minApi && Build.VERSION.SDK_INT <= it.maxApi }
            .map { label -> "%${label.name}\n${labelText(label.labelResId) ?: label.name}" }
        return (names + listOf("%err\nerr", "%errmsg\nerrmsg")).toTypedArray()
    }

    private fun labelText(resId: Int) = if (resId <= 0) null else runCatching { config.context.getString(resId) }.getOrNull()

    companion object {
        const val EXTRA_BUNDLE = "com.twofortyfouram.locale.intent.extra.BUNDLE"
        const val EXTRA_BLURB = "com.twofortyfouram.locale.intent.extra.BLURB"
        const val EXTRA_WAS_CONFIGURED_BEFORE = "net.dinglisch.android.tasker.extras.EXTRA_WAS_CONFIGURED_BEFORE"
        const val EXTRA_VARIABLE_REPLACE_KEYS = "net.dinglisch.android.tasker.extras.VARIABLE_REPLACE_KEYS"
        const val EXTRA_RELEVANT_VARIABLES = "net.dinglisch.android.tasker.RELEVANT_VARIABLES"
        const val EXTRA_REQUESTED_TIMEOUT = "net.dinglisch.android.tasker.extras.REQUESTED_TIMEOUT"
    }
}
