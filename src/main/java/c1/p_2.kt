package c1

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand

/** An accessibility action's command that needs no arguments. */
fun interface p_2 : AccessibilityViewCommand {
    fun d(view: View): Boolean

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean = d(view)
}
