/*
 * Uploads the scanned resolution profiles to the backend from a WorkManager coroutine worker. It
 * returns success early when the device's highest refresh rate is below 70, when the loader status
 * was not produced by a scan, or when the profiles were already posted. Otherwise it encodes each
 * resolution profile as one string, sends the array as request 7 and sets PROFILES_POSTED in the
 * loader status store. The three lateinit repositories must be assigned before doWork runs.
 */
package com.brabetra.gmh.data.workers

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.work.WorkerParameters
import api.result.ApiClient
import api.result.request
import com.google.gson.JsonArray
import com.brabetra.gmh.data.workers.base.BaseCoroutineWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.prefs.MainController
import repo.ProfilesRepo
import app.prefs.ScanSource
import status.LoaderStatusRepo
import kotlin.coroutines.CoroutineContext

class ProfilePostWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val customRepo: MainController,
) : BaseCoroutineWorker(appContext, workerParams), CoroutineScope {

    override val coroutineContext: kotlinx.coroutines.CoroutineDispatcher
        get() = workerContext

    lateinit var profilesRepo: ProfilesRepo
    lateinit var bendApi: ApiClient
    lateinit var loaderStatusRepo: LoaderStatusRepo

    override suspend fun doWork(): Result {
        // max() throws when refreshRates is empty; a top rate of 60.0 returns here, while 120.0
        // goes on.
        val mp = profilesRepo.deviceProfile.first()
        if (mp.refreshRates.max() < 70.0F) {
            return Result.success()
        }
        val loaderSource = loaderStatusRepo.loaderStatus.first()
        if (loaderSource.source != ScanSource.SCANNED) {
            return Result.success()
        }

        if (loaderSource.isPosted) {
            return Result.success()
        }


        val resProfiles = profilesRepo.resolutionProfiles.first()
        val data = JsonArray()
        resProfiles.forEach {
            val resolution = it.resolution
            // Each entry has the form width-height;dpi;mode;rates with the rates joined by a
            // slash, so a 1080 by 2400 profile at dpi 450 begins 1080-2400;450;.
            data.add(
                resolution.width.toString() + "-" +
                        resolution.height + ";" +
                        it.dpi + ";" +
                        it.mode + ";" +
                        it.displayMode.refreshRatesList.joinToString("/")
            )
        }

        // Whatever this call returns, the code goes on to set the flag below.
        bendApi.request(7, customRepo.authTokenFlow.first(), data)

        // Stores the posted flag in the loader status DataStore.
        loaderStatusRepo.dataStore.edit { it[LoaderStatusRepo.PROFILES_POSTED] = true }

        return Result.success()
    }
}
