// Stand-in for the Tasker plug-in library's BroadcastReceiverAction/IntentServiceAction (renamed package com.fenvolia.taskerpluginlibrary): where Tasker fires a configured action
package com.fenvolia.taskerpluginlibrary.action

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginRunner
import kotlin.concurrent.thread

/** Receives com.twofortyfouram.locale.intent.action.FIRE_SETTING; the result goes to Tasker's completion intent. */
class BroadcastReceiverAction : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (isOrderedBroadcast) resultCode = RESULT_CODE_PENDING
        val pending = goAsync()
        val appContext = context.applicationContext
        thread(name = "TaskerPluginAction") {
            try {
                TaskerPluginRunnerAction.runFromIntent(appContext, intent)
            } finally {
                pending.finish()
            }
        }
    }

    companion object {
        const val RESULT_CODE_PENDING = 3
    }
}

/** The same work in a foreground service, for hosts that start the plug-in's service. */
class IntentServiceAction : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val runner = intent?.let { TaskerPluginRunner.fromIntent(it, TaskerPluginRunnerAction::class.java) }
        startForeground(NOTIFICATION_ID, notification(runner?.notificationProperties ?: TaskerPluginRunner.NotificationProperties()))
        if (intent == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        thread(name = "TaskerPluginAction") {
            try {
                TaskerPluginRunnerAction.runFromIntent(applicationContext, intent)
            } finally {
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    private fun notification(properties: TaskerPluginRunner.NotificationProperties): Notification {
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Tasker", NotificationManager.IMPORTANCE_MIN))
            Notification.Builder(this, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION") Notification.Builder(this)
        }
        return builder.setSmallIcon(properties.icon(this)).setContentTitle(applicationInfo.loadLabel(packageManager)).build()
    }

    companion object {
        private const val CHANNEL_ID = "taskerpluginforeground"
        private const val NOTIFICATION_ID = 61505
    }
}
