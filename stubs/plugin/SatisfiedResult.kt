// Stand-in for the Tasker plug-in library's TaskerPluginResultCondition (Satisfied/Unsatisfied, obfuscated here as plugin.SatisfiedResult): Tasker's condition result code and variables
package plugin

import android.content.Context
import android.os.Bundle

abstract class SatisfiedResult(val resultCode: Int) {
    open fun variables(context: Context): Bundle = Bundle()

    companion object {
        const val RESULT_CONDITION_SATISFIED = 16
        const val RESULT_CONDITION_UNSATISFIED = 17
        const val RESULT_CONDITION_UNKNOWN = 18
    }
}

class SatisfiedResultImpl(@Suppress("UNUSED_PARAMETER") context: Context) : SatisfiedResult(RESULT_CONDITION_SATISFIED)

class UnsatisfiedResult : SatisfiedResult(RESULT_CONDITION_UNSATISFIED)
