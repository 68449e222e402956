// Stand-in for the Tasker plug-in library's condition query (obfuscated here as conditions.queryCondition): runs the condition runner named in Tasker's QUERY_CONDITION intent
package conditions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvolia.taskerpluginlibrary.condition.TaskerPluginRunnerCondition
import com.fenvolia.taskerpluginlibrary.input.TaskerInputBundles
import com.fenvolia.taskerpluginlibrary.runner.EXTRA_VARIABLES_BUNDLE
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginRunner
import plugin.SatisfiedResult

/** Answers a query: the result code is 16 satisfied, 17 unsatisfied or 18 unknown; variables go into resultData. */
@Suppress("UNCHECKED_CAST")
fun queryCondition(context: Context, intent: Intent?, resultData: Bundle, reply: (Int, Bundle) -> Unit) {
    if (intent == null) {
        reply(SatisfiedResult.RESULT_CONDITION_UNKNOWN, resultData)
        return
    }
    val runner = TaskerPluginRunner.fromIntent(intent, TaskerPluginRunnerCondition::class.java)
        as TaskerPluginRunnerCondition<Any, Any, Any>?
    if (runner == null) {
        reply(SatisfiedResult.RESULT_CONDITION_UNKNOWN, resultData)
        return
    }
    val code = try {
        val inputName = TaskerPluginRunner.stringExtra(intent, TaskerPluginRunner.EXTRA_ACTION_INPUT_CLASS)
        val inputClass = if (inputName == null) Unit::class.java else Class.forName(inputName)
        val input = TaskerInputBundles.read(context, inputClass as Class<Any>, intent.extras)
        val result = runner.getSatisfiedCondition(context, input, null)
        resultData.putBundle(EXTRA_VARIABLES_BUNDLE, result.variables(context))
        result.resultCode
    } catch (t: Throwable) {
        SatisfiedResult.RESULT_CONDITION_UNKNOWN
    }
    reply(code, resultData)
}
