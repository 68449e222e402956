/*
 * Answers a Tasker condition query that arrives as a service intent. The service first goes
 * foreground, then takes the result receiver from the intent extras, runs the shared condition
 * query into a new bundle, and returns the code and data through that receiver.
 */
package com.fenvolia.taskerpluginlibrary.condition

import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import androidx.core.view.AndroidUtils
import conditions.queryCondition
import plugin.AbstractConditionService
import plugin.ForegroundNotification
import plugin.start

class IntentServiceCondition : AbstractConditionService("IntentServiceTaskerCondition") {
    /**
     * Get the parameters from the calling intent.
     *
     * @param intent The Intent parameters for the condition.
     */
    override fun handleIntent(intent: Intent?) {
        // The service goes foreground before the receiver check, so this happens even for intents
        // that carry no receiver.
        ForegroundNotification.start(this, foreground = true)
        @Suppress("DEPRECATION") val resultReceiver = AndroidUtils.getIntentExtra(
            intent,
            "net.dinglisch.android.tasker.EXTRA_RESULT_RECEIVER",
            ResultReceiver::class.java
        ) as? ResultReceiver ?: return

        queryCondition(this, intent, Bundle()) { resultCode, resultData ->
            resultReceiver.send(resultCode, resultData)
        }
    }
}
