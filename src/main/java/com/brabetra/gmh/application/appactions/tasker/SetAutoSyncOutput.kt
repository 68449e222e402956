/*
 * Tasker output that returns the published sync-off value under the same "sync_off" name,
 * available from API 30.
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputObject
import com.fenvolia.taskerpluginlibrary.output.TaskerOutputVariable
import com.brabetra.gmh.R

@TaskerOutputObject
class SetAutoSyncOutput(
    @get:TaskerOutputVariable(name = "sync_off", labelResId = R.string.disable_sync_on_so, minApi = 30)
    @field:SuppressLint("NonConstantResourceId")
    var autoSync: String?
)
