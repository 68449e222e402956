/*
 * Tasker input for the sync-off action: one optional string stored under the key "sync_off".
 */
package com.brabetra.gmh.application.appactions.tasker

import android.annotation.SuppressLint
import com.fenvolia.taskerpluginlibrary.input.TaskerInputField
import com.fenvolia.taskerpluginlibrary.input.TaskerInputRoot
import com.brabetra.gmh.R

@TaskerInputRoot
class SetAutoSyncInput(
    @field:TaskerInputField(key = "sync_off", labelResId = R.string.disable_sync_on_so)
    @field:SuppressLint("NonConstantResourceId")
    var autoSync: String? = null
)
