/*
 * Base for the app's coroutine workers: doWork succeeds without doing anything unless a subclass
 * overrides it, and getForegroundInfo is final, so every subclass run as foreground work shows the
 * same bare notification under id 56.
 */
package com.brabetra.gmh.data.workers.base

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import m6.StreamUtils

open class BaseCoroutineWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /** The dispatcher subclasses run on (CoroutineWorker's default). */
    val workerContext: kotlinx.coroutines.CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Default

    override suspend fun doWork(): Result {
        return Result.success()
    }

    final override suspend fun getForegroundInfo(): ForegroundInfo {
        val context: Context = applicationContext
        val notification = StreamUtils.createNotificationBuilder(context).build()
        return ForegroundInfo(56, notification)
    }

}
