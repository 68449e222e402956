// Stand-in for the Tasker plug-in library's TaskerPlugin.Setting.signalFinish (renamed package com.fenvolia.taskerpluginlibrary): reports a result to the completion intent Tasker passed
package com.fenvolia.taskerpluginlibrary.runner

import android.content.Context
import android.content.Intent

const val EXTRA_COMPLETION_INTENT = "net.dinglisch.android.tasker.extras.COMPLETION_INTENT"
const val EXTRA_RESULT_CODE = "net.dinglisch.android.tasker.extras.RESULT_CODE"
const val EXTRA_VARIABLES_BUNDLE = "net.dinglisch.android.tasker.extras.VARIABLES"

/** Sends the result back to Tasker; false when the fired intent carries no completion intent. */
fun TaskerPluginResult<*>.signalFinish(context: Context, taskerIntent: Intent): Boolean {
    val uri = taskerIntent.getStringExtra(EXTRA_COMPLETION_INTENT) ?: return false
    val completion = runCatching { Intent.parseUri(uri, Intent.URI_INTENT_SCHEME) }.getOrNull() ?: return false
    completion.putExtra(EXTRA_RESULT_CODE, resultCode)
    completion.putExtra(EXTRA_VARIABLES_BUNDLE, variables(context))
    context.sendBroadcast(completion)
    return true
}
