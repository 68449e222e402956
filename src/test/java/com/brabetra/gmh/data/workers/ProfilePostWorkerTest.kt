package com.brabetra.gmh.data.workers

import android.view.Display
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import app.prefs.ScanSource
import app.prefs.SourceKeys
import com.brabetra.gmh.ui.resosw.ResolutionFixture
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDisplayManager
import server.BackendFixture
import server.BackendServer
import status.LoaderStatusRepo

/** The scanned display profiles are posted to the profile backend (request 7) once, and that is recorded. */
@RunWith(RobolectricTestRunner::class)
class ProfilePostWorkerTest {
    @Before
    fun setUp() {
        BackendFixture.start()
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, Display.Mode(1, 1080, 2340, 60f), Display.Mode(2, 1080, 2340, 120f))
    }

    @After
    fun tearDown() = BackendFixture.stop()

    private fun post() = assertEquals(WorkInfo.State.SUCCEEDED, BackendFixture.run(OneTimeWorkRequest.from(ProfilePostWorker::class.java)))

    @Test
    fun scannedProfilesArePostedOnceAndMarkedPosted() {
        ResolutionFixture.storeProfiles(1080 to 2340, 720 to 1560)
        post()
        assertNull("only a scanned source is posted", BackendServer.posted(7))

        ResolutionFixture.editPrefs { it[SourceKeys.primaryKey] = ScanSource.SCANNED.name }
        post()
        val data = JSONObject(BackendServer.posted(7)!!).getJSONArray("data")
        assertEquals(2, data.length())
        assertEquals(true, data.getString(0).startsWith("1080-2340;"))
        assertEquals(true, ResolutionFixture.readPrefs()[LoaderStatusRepo.PROFILES_POSTED])

        post()
        assertEquals(1, BackendServer.count(7))
    }
}
