package com.fenvolia.taskerpluginlibrary.condition

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import conditions.queryCondition

class BroadcastReceiverCondition : BroadcastReceiver() {
    /**
     * Receive the broadcast the condition is being queried
     *
     * @param context The Context in which the receiver is running.
     * @param intent The Intent being received.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // getResultExtras(true) creates the extras bundle if the broadcast has none, so the query
        // always has a bundle to write into. Only the result code is set back.
        queryCondition(context, intent, getResultExtras(true)) { resultCode, _ ->
            setResultCode(resultCode)
        }
    }
}
