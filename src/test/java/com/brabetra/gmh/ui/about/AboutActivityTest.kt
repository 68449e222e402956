package com.brabetra.gmh.ui.about

import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.prefs.RefreshState
import app.startup.AppComponent2
import com.brabetra.gmh.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendFixture
import server.BackendFixture.app

/**
 * The about screen. Its creation stops at the licences button, whose text is found by a hidden resource name
 * (expected: hidden strings stay undecoded); what runs before that is tested: the buttons and the update suggestion.
 */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    private lateinit var url: String

    @Before
    fun setUp() {
        url = BackendFixture.start(installedVersion = 100)
    }

    @After
    fun tearDown() = BackendFixture.stop()

    private val manager get() = (app.generatedComponent() as AppComponent2).createBackupManager()

    private fun open(): AboutActivity {
        val controller = Robolectric.buildActivity(AboutActivity::class.java)
        var stop: Throwable? = null
        try {
            controller.setup()
        } catch (e: Resources.NotFoundException) {
            stop = e
        }
        assertTrue("stops on the hidden resource name", stop != null)
        return controller.get()
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.button(label: String): Button? = when {
        this is Button && text.toString() == label -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).button(label) }
        else -> null
    }

    @Test
    fun newerVersionFromTheBackendShowsTheInstallSuggestionAndTheButtonsWork() {
        BackendFixture.answer(5, """{"latestVersion":"v2.0","latestVersionCode":200,"url":"${url}gmh.apk","releaseNotes":["New"],"updateId":3}""")
        // The update check (the worker's and the screen's) stores the newer version the backend names.
        assertEquals(RefreshState.Available, BackendFixture.io { manager.fetchLatestUpdate() })
        val activity = open()
        val root = activity.window.decorView
        val manual = activity.getString(R.string.install_manually)

        val suggestion = BackendFixture.until(10_000) {
            activity.onConfigurationChanged(activity.resources.configuration)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            root.takeIf { manual in it.texts() }
        }
        suggestion.button(activity.getString(R.string.go_to_download_page))!!.performClick()
        val download = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("${url}gmh.apk", download.dataString)

        activity.findViewById<Button>(R.id.btn_feedback)!!.performClick()
        assertEquals("mailto", shadowOf(activity).nextStartedActivity.selector!!.data!!.scheme)
        activity.findViewById<Button>(R.id.btn_github)!!.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun sameVersionShowsNoSuggestion() {
        BackendFixture.answer(5, """{"latestVersion":"v1.0","latestVersionCode":100,"url":"${url}gmh.apk","releaseNotes":[],"updateId":3}""")
        assertEquals(RefreshState.UpToDate, BackendFixture.io { manager.fetchLatestUpdate() })
        val activity = open()
        BackendFixture.pause(1_000)
        activity.onConfigurationChanged(activity.resources.configuration)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertNull(activity.window.decorView.texts().firstOrNull { it == activity.getString(R.string.install_manually) })
    }
}
