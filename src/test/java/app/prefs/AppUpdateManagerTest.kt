package app.prefs

import app.startup.AppComponent2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendFixture
import server.BackendFixture.app
import server.BackendServer

/** The update check's rule: the stored update channel picks the backend request (stable 5, beta 8, alpha 9). */
@RunWith(RobolectricTestRunner::class)
class AppUpdateManagerTest {
    @Before
    fun setUp() {
        BackendFixture.start()
    }

    @After
    fun tearDown() = BackendFixture.stop()

    @Test
    fun theStoredChannelChoosesTheRequest() {
        val manager = (app.generatedComponent() as AppComponent2).createBackupManager()
        for (rq in listOf(5, 8, 9)) {
            BackendFixture.answer(rq, """{"latestVersion":"v1","latestVersionCode":0,"url":"x","releaseNotes":[],"updateId":1}""")
        }
        for ((channel, rq) in listOf(UpdateChannel.BETA to 8, UpdateChannel.ALPHA to 9, UpdateChannel.STABLE to 5)) {
            BackendFixture.io { manager.applyChannel(channel) }
            assertEquals(RefreshState.UpToDate, BackendFixture.io { manager.fetchLatestUpdate() })
            assertEquals(channel.name, 1, BackendServer.count(rq))
        }
    }
}
