package com.brabetra.gmh.data.workers

import androidx.datastore.preferences.core.Preferences
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.params.ParamKeys
import app.prefs.MainController
import app.startup.AppComponent2
import ids.SessionIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendFixture
import server.BackendFixture.app
import server.BackendServer

/** The activation-key worker, built by the app's worker factory, against the refusing licence server. */
@RunWith(RobolectricTestRunner::class)
class KapWorkerTest {

    @Before
    fun setUp() {
        BackendFixture.start()
    }

    @After
    fun tearDown() {
        // The refused work waits for its retry: cancelled so no later test meets it.
        WorkManager.getInstance(app).cancelAllWork()
        BackendFixture.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun stored(): Preferences {
        val controller = (app.generatedComponent() as AppComponent2).providerF.get() as MainController
        return runBlocking { (controller.dataStore.scope as Flow<Preferences>).first() }
    }

    private fun attempt(request: OneTimeWorkRequest): WorkInfo {
        val wm = WorkManager.getInstance(app)
        wm.enqueue(request)
        return BackendFixture.until(20_000) { wm.getWorkInfoById(request.id).get()?.takeIf { it.state.isFinished || (it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount >= 1) } }
    }

    @Test
    fun refusedKeyRequestStoresNothingAndRetries() {
        val info = attempt(OneTimeWorkRequest.from(KapWorker::class.java))

        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        // Volley's retry policy sends the request up to three times; the server refuses each.
        assertTrue(BackendServer.count(BackendServer.RQ_ACTIVATION) >= 1)
        assertEquals(BackendServer.count(BackendServer.RQ_ACTIVATION), BackendServer.refused())
        assertNull(stored()[ParamKeys.codeKey])
        assertNull(stored()[ParamKeys.textKey])
    }

    @Test
    fun expiryInputStoresTheDefaultIdThenStopsAtItsHiddenMessageName() {
        val info = attempt(OneTimeWorkRequest.Builder(KapWorker::class.java).setInputData(workDataOf("it" to true)).build())

        // The message's resource name stays undecoded (getString(0) throws), so the work fails there.
        assertEquals(WorkInfo.State.FAILED, info.state)
        assertEquals(SessionIds.defaultId, stored()[ParamKeys.codeKey])
        assertNull(stored()[ParamKeys.textKey])
        assertEquals(0, BackendServer.count(BackendServer.RQ_ACTIVATION))
    }
}
