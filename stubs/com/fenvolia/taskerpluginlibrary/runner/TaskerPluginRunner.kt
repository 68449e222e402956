// Stand-in for the Tasker plug-in library's TaskerPluginRunner (renamed package com.fenvolia.taskerpluginlibrary): base of action and condition runners
package com.fenvolia.taskerpluginlibrary.runner

import android.content.Context
import android.content.Intent

abstract class TaskerPluginRunner<TInput : Any, TOutput : Any> {
    /** Icon of the notification shown while the runner works in the foreground service. */
    class NotificationProperties @JvmOverloads constructor(val iconResId: Int = android.R.drawable.ic_popup_sync) {
        fun icon(context: Context): Int =
            if (runCatching { context.resources.getResourceName(iconResId) }.isSuccess) iconResId
            else context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_popup_sync
    }

    open val notificationProperties: NotificationProperties get() = NotificationProperties()

    companion object {
        const val EXTRA_ACTION_RUNNER_CLASS = "net.dinglisch.android.tasker.extras.ACTION_RUNNER_CLASS"
        const val EXTRA_ACTION_INPUT_CLASS = "net.dinglisch.android.tasker.extras.ACTION_INPUT_CLASS"

        /** A string extra of the fired intent, read from the plug-in bundle first. */
        @JvmStatic
        fun stringExtra(intent: Intent, key: String): String? =
            intent.getBundleExtra("com.twofortyfouram.locale.intent.extra.BUNDLE")?.getString(key) ?: intent.getStringExtra(key)

        /** The runner named in the fired intent, or null when it is missing or can't be made. */
        @JvmStatic
        fun <T : TaskerPluginRunner<*, *>> fromIntent(intent: Intent, runnerBase: Class<T>): T? {
            val name = stringExtra(intent, EXTRA_ACTION_RUNNER_CLASS) ?: return null
            return runCatching {
                val cls = Class.forName(name)
                if (!runnerBase.isAssignableFrom(cls)) return null
                runnerBase.cast(cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance())
            }.getOrNull()
        }
    }
}
