package download

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import download.state.DownloadState
import download.state.Failure
import download.state.InProgress
import download.state.Pending
import download.state.Success
import downloader.FileDownloader
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendFixture
import server.BackendFixture.app
import java.io.File
import java.util.Collections
import kotlin.random.Random

/** The update download from the backend, with its progress notification. */
@RunWith(RobolectricTestRunner::class)
@OptIn(DelicateCoroutinesApi::class)
class DownloadTaskTest {
    private lateinit var url: String

    @Before
    fun setUp() {
        url = BackendFixture.start()
    }

    @After
    fun tearDown() = BackendFixture.stop()

    private fun download(name: String, title: String?): List<DownloadState> {
        val states = Collections.synchronizedList(mutableListOf<DownloadState>())
        val path = File(app.filesDir, "l.apk").path
        val job = GlobalScope.launch { withContext(Dispatchers.IO, DownloadTask(title, FileDownloader(app), url + name, path, { states.add(it) }, null)) }
        BackendFixture.until(20_000) { Unit.takeIf { job.isCompleted } }
        return states
    }

    @Test
    fun theFileIsDownloadedWithProgressShownAsANotification() {
        val apk = Random(7).nextBytes(300_000)
        File(BackendFixture.dir, "gmh.apk").writeBytes(apk)

        val states = download("gmh.apk", "GMH v2.0")

        assertEquals(Pending.INSTANCE, states.first())
        assertTrue(states.contains(InProgress(100)))
        assertEquals(Success(File(app.filesDir, "l.apk").path), states.last())
        assertArrayEquals(apk, File(app.filesDir, "l.apk").readBytes())
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val progress = manager.allNotifications.single()
        assertEquals("GMH v2.0", progress.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS))
    }

    @Test
    fun aFileTheServerDoesNotHaveEndsAsFailure() {
        val states = download("missing.apk", null)
        assertTrue(states.last() is Failure)
    }
}
