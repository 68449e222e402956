package app.prefs

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.BackendFixture
import server.BackendFixture.app
import server.BackendServer

/** The start-up sync of the supported modes from the profile backend (request 21). */
@RunWith(RobolectricTestRunner::class)
class ProfileSyncWorkerTest {
    @Before
    fun setUp() {
        BackendFixture.start()
    }

    @After
    fun tearDown() = BackendFixture.stop()

    private fun supportedModes() = runBlocking { app.licenseStore.settingsFlow().first() }.supportedModes

    @Test
    fun supportedModesFromTheBackendAreStoredOnceAtStart() {
        BackendFixture.answer(21, """{"0x24":"60,120","0x12":"2025-01-01","0x36":"48"}""")

        assertEquals("60,120", BackendFixture.until(10_000) { supportedModes() })
        val settings = runBlocking { app.licenseStore.settingsFlow().first() }
        assertEquals("2025-01-01", settings.refreshRateChangeTime)
        assertEquals("48", settings.minSupportedRefreshRate)
        BackendFixture.pause(1_500)
        assertEquals(1, BackendServer.count(21))
    }

    @Test
    fun withoutAnAnswerTheSyncStopsAfterSixRequests() {
        BackendFixture.until(15_000) { Unit.takeIf { BackendServer.count(21) >= 6 } }
        BackendFixture.pause(1_500)
        assertEquals(6, BackendServer.count(21))
        assertEquals(null, supportedModes())
    }

    /** A sync the user asked for first says that the link is being fetched (ToastCoroutine 0). */
    @Test
    fun aSyncTheUserAskedForSaysSoFirst() {
        // The start-up sync runs out first, so that no request of it is left for a later test.
        BackendFixture.until(15_000) { Unit.takeIf { BackendServer.count(21) >= 6 } }
        BackendFixture.pause(1_000)
        BackendFixture.io { ProfileSyncWorker(app.licenseStore, true).invoke() }
        assertTrue(ShadowToast.showedToast("Getting link..."))
    }
}
