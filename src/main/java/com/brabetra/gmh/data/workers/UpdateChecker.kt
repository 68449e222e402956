/*
 * Background WorkManager job that asks the update manager for the latest release and, when
 * cachedStatusFlow and channelFlow both report enabled, posts a notification naming the new
 * version. Tapping the notification opens AboutActivity on top of its declared parent activities:
 * the parent chain is collected through NavUtils, put in root-first order and wrapped in one
 * PendingIntent, as TaskStackBuilder would do. updateRepo is lateinit, so it has to be assigned
 * before doWork runs.
 */
package com.brabetra.gmh.data.workers

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NavUtils
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.toolbar.select.DeviceFlags
import app.toolbar.select.UpdateFetched
import com.brabetra.gmh.R
import com.brabetra.gmh.data.workers.base.BaseCoroutineWorker
import com.brabetra.gmh.ui.about.AboutActivity
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppUpdateManager
import kotlinx.coroutines.flow.first
import util.ArrayUtils
import m6.NumberUtils
import m6.StreamUtils
import java.util.ArrayList

class UpdateChecker(
    private val appContext: Context,
    workerParams: WorkerParameters,
) : BaseCoroutineWorker(appContext, workerParams) {

    lateinit var updateRepo: AppUpdateManager

    override suspend fun doWork(): Result {
        val status = updateRepo.fetchLatestUpdate()
        // Only the DeviceFlags and UpdateFetched statuses count as a finished fetch; any other
        // status fails the run before either flow is read.
        if (status != DeviceFlags && status != UpdateFetched) return Result.failure()

        val updateData = updateRepo.cachedStatusFlow.first()
        // With the cached status disabled the run still succeeds, just without a notification.
        if (!updateData.enabled) return Result.success()

        val updatePrefs = updateRepo.channelFlow.first()
        if (updatePrefs.enabled) {
            val context: Context = applicationContext
            val builder = StreamUtils.createNotificationBuilder(context)
            // Falls back to NumberUtils.resolveContext unless the context is an AppCompatActivity;
            // the !! throws if that resolves to null.
            val titleContext: Context = ((context as? AppCompatActivity) ?: NumberUtils.resolveContext(context))!!
            // Text is the app name plus the version, e.g. name "Foo" and versionName "2.1" give
            // "Foo v2.1"; info!! throws when no info is cached.
            val b = builder
                .setContentTitle(titleContext.getString(R.string.oui_des_new_version_is_available))
                .setContentText(ArrayUtils.appName(appContext) + " v" + updateData.info!!.versionName)
            val intent = Intent(context, AboutActivity::class.java)
            val intents = ArrayList<Intent>()
            var targetComponent = intent.component
            // An Intent built from a class already carries its component, so resolveActivity is
            // only a fallback.
            if (targetComponent == null) {
                targetComponent = intent.resolveActivity(context.packageManager)
            }
            // Insert the parent activity chain in front of the target intent
            targetComponent?.let { component ->
                val insertAt = intents.size
                // insertAt stays 0, so each parent found goes in front of the previous one: with
                // About→Main→Home declared the list becomes [Home, Main], and About is appended
                // after it. The loop stops at the first activity with no declared parent.
                try {
                    var component1: ComponentName? = component
                    while (component1 != null) {
                        val intent1 = NavUtils.getParentActivityIntent(context, component1)
                        intent1?.let { intents.add(insertAt, it) }
                        component1 = intent1?.component
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // A component missing from the manifest becomes an unchecked exception, which
                    // ends the work as failed.
                    throw IllegalArgumentException(e)
                }
            }
            intents.add(intent)

            check(intents.isNotEmpty()) { "No intents added to TaskStackBuilder; cannot getPendingIntent" }
            val intentsArray = intents.toTypedArray()
            // Only the root intent of the stack gets the added flags.
            val finalIntent = Intent(intentsArray[0]).addFlags(
                268484608
            )
            intentsArray[0] = finalIntent
            val notification = b.setContentIntent(
                PendingIntent.getActivities(
                    context, 0, intentsArray, 67108864 or 134217728, null
                        )
            ).build()
            StreamUtils.showNotification(context, notification, 45)
        }
        return Result.success()
    }

}
