package com.brabetra.gmh.data.workers

import android.app.NotificationManager
import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import app.prefs.AppUpdateManager
import app.startup.AppComponent2
import com.brabetra.gmh.ui.about.AboutActivity
import com.brabetra.gmh.ui.resosw.ResolutionFixture
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendFixture
import server.BackendFixture.app
import server.BackendServer

/** The update worker against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {
    private lateinit var url: String

    private val manager: AppUpdateManager get() = (app.generatedComponent() as AppComponent2).createBackupManager()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        url = BackendFixture.start(installedVersion = 100)
    }

    @After
    fun tearDown() = BackendFixture.stop()

    private fun serveStable(versionCode: Int) = BackendFixture.answer(
        5, """{"latestVersion":"v2.$versionCode","latestVersionCode":$versionCode,"url":"${url}gmh.apk","releaseNotes":["Faster "," fixes"],"updateId":7}"""
    )

    @Test
    fun newerVersionIsStoredAndNotification45OpensTheAboutScreen() {
        serveStable(200)

        assertEquals(WorkInfo.State.SUCCEEDED, BackendFixture.run(OneTimeWorkRequest.from(UpdateChecker::class.java)))

        val stored = runBlocking { manager.cachedStatusFlow.first() }
        assertEquals(200, stored.info!!.versionCode)
        assertEquals("Faster\nfixes", stored.info!!.releaseNotes)
        assertEquals(1, BackendServer.count(5))
        val notification = notifications.getNotification(45)!!
        val opened = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(AboutActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun sameVersionAsInstalledIsNoUpdateAndPostsNothing() {
        serveStable(100)

        assertEquals(WorkInfo.State.SUCCEEDED, BackendFixture.run(OneTimeWorkRequest.from(UpdateChecker::class.java)))

        assertFalse(runBlocking { manager.cachedStatusFlow.first() }.enabled)
        assertNull(notifications.getNotification(45))
    }

    @Test
    fun withAutomaticChecksOffTheNewerVersionIsStoredButNotAnnounced() {
        serveStable(200)
        ResolutionFixture.editPrefs { it[AppUpdateManager.updUacKey] = false }

        assertEquals(WorkInfo.State.SUCCEEDED, BackendFixture.run(OneTimeWorkRequest.from(UpdateChecker::class.java)))

        assertEquals(200, runBlocking { manager.cachedStatusFlow.first() }.info!!.versionCode)
        assertNull(notifications.getNotification(45))
    }
}
