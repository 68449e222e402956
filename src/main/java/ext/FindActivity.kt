@file:JvmName("FindActivity")

package ext

import android.app.Activity
import android.content.Context
import contexts.FlowUtil

/** The activity behind this context, unwrapping context wrappers; null when there is none. */
fun Context.findActivity(): Activity? = FlowUtil.findActivity(this)
