/*
 * Tasker action runner that publishes the sync-off string on the "sync_off_action" channel and
 * echoes it back as output. A null input is rejected before any publishing. A missing channel
 * throws at the non-null assertion, which the outer catch turns into an error result.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.content.Context
import channels.Controller
import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction
import com.fenvolia.taskerpluginlibrary.input.TaskerInput
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResult
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultError
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultSucess
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginRunner.NotificationProperties

class SetAutoSyncRunner: TaskerPluginRunnerAction<SetAutoSyncInput,SetAutoSyncOutput>() {

    override val notificationProperties: NotificationProperties
        get() = NotificationProperties(
            111
        )

    override fun run(context: Context, input: TaskerInput<SetAutoSyncInput>): TaskerPluginResult<SetAutoSyncOutput> {
        return try {
            val inputValue = input.regular
            val autoSync = inputValue.autoSync

            // Returns an error result directly rather than throwing, so nothing is published for a
            // null value.
            if (autoSync == null){
                TaskerPluginResultError(IllegalArgumentException("sync_off cannot be null"))

            } else {

                // Unlike SetAdpHzRunner, a missing channel here fails the action instead of being
                // skipped.
                Controller.getChannel(context, "sync_off_action")!!.publish(autoSync)

                TaskerPluginResultSucess(SetAutoSyncOutput(autoSync))
            }
        } catch (e: Throwable) {
            // Any Throwable, including the assertion failure above, is reported to Tasker as an
            // error.
            TaskerPluginResultError(e)
        }
    }
}
