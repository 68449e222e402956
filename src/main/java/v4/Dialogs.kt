package v4

import android.app.Activity

/** The message dialog under the name the about screen's coroutine uses; see [MessageHelper]. */
object Dialogs {
    @JvmStatic
    fun show(activity: Activity, message: String, onOk: Any?) = MessageHelper.show(activity, message, onOk)
}
