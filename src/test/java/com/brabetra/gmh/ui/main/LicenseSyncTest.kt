package com.brabetra.gmh.ui.main

import android.content.DialogInterface
import android.content.pm.Signature
import android.content.res.Resources
import android.widget.EditText
import android.widget.FrameLayout
import app.rates.TestDialogFragment
import app.rates.live.DialogClickListener
import app.tasks.DialogBinding
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.main.fragments.TabFixture
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendFixture
import server.BackendServer

/** The main screen's licence sync against the refusing licence server, and its 513/1793 and signature branches. */
@RunWith(RobolectricTestRunner::class)
class LicenseSyncTest {

    @Before
    fun setUp() {
        BackendFixture.start()
    }

    @After
    fun tearDown() = BackendFixture.stop()

    private fun open(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun MainActivity.shown() = texts(window.decorView)

    private fun MainActivity.sync(silent: Boolean) =
        lifecycleScope.launch { MainActivity.SyncLicenseCoroutine(silent, this@sync, true).invoke(this) }

    /** Refused licence requests (the server also refuses the start-up activation-key requests, Rq=2). */
    private fun licenceRequests() = BackendServer.refused() - BackendServer.count(BackendServer.RQ_ACTIVATION)

    private fun until(check: () -> Boolean) = BackendFixture.until(10_000) { true.takeIf { check() } }

    @Test
    fun syncAgainstRefusingServerLeavesUnlicensedAndHidesLoading() {
        // Any stored key text, so that the request is sent (no key sends none); the server refuses every key.
        BackendFixture.app.getSharedPreferences(BackendFixture.app.packageName + "_preferences", 0).edit()
            .putString("0x501", "not-a-key").commit()
        val activity = open()
        // onCreate's silent sync: refused, nothing shown.
        until { licenceRequests() >= 1 }
        TabFixture.idle(5)
        val error = activity.getString(R.string.cie)
        assertFalse(activity.shown().contains(error))
        assertEquals(View.GONE, activity.binding.loadingLayout.visibility)

        // Not silent: the loading indicator is shown first, then the refusal's error message.
        activity.sync(silent = false)
        until { activity.shown().contains(error) }
        TabFixture.idle(2)

        assertEquals(2, licenceRequests())
        assertEquals(View.GONE, activity.binding.loadingLayout.visibility)
        assertEquals(0, activity.viewModel.licenseStatus.value)
        assertNull(activity.appPrefs().storedSignature())
        assertEquals(0, activity.appPrefs().licenseStatus())
    }

    @Test
    fun code513KeepsStored1793AndShowsItsNotice() {
        val activity = open()
        TabFixture.idle(5)
        // The test's own call: the stored status the branch guards.
        activity.appPrefs().editor().putInt("0x901", 1793).commit()

        activity.lifecycleScope.launch {
            MainActivity.SyncLicenseCoroutine(false, activity, false).onResponse(JSONObject().put("0x11", 513), this)
        }
        TabFixture.idle(10)

        assertEquals(1793, activity.appPrefs().licenseStatus())
        assertNull(activity.appPrefs().storedSignature())
        assertTrue(activity.shown().contains("0x201"))
        assertEquals(View.GONE, activity.binding.loadingLayout.visibility)
    }

    @Test
    fun storedResponseComparesItsSignatureWithTheApps() {
        val app = BackendFixture.app
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0a0b0c"))
        val activity = open()
        TabFixture.idle(5)
        val appSignature = activity.viewModel.appSignature!!

        fun answer(signature: String) = activity.lifecycleScope.launch {
            MainActivity.SyncLicenseCoroutine(true, activity, false).onResponse(
                JSONObject().put("0x5", signature).put("0x9", "n").put("0x10", 0).put("0x4", "not-a-key").put("0x11", 513), this
            )
        }

        answer("other")
        until { activity.appPrefs().storedSignature() == "other" && activity.viewModel.licenseStatus.value == 513 }
        TabFixture.idle(5)
        assertFalse(activity.viewModel.signatureValid.value)

        answer(appSignature)
        until { activity.viewModel.signatureValid.value }
        assertEquals(513, activity.appPrefs().licenseStatus())
        assertEquals(View.GONE, activity.binding.loadingLayout.visibility)
    }

    /** The code typed in the activation dialog goes to the licence server, which refuses it. */
    @Test
    fun theActivationCodeIsAskedAboutAndRefused() {
        val activity = open()
        TabFixture.idle(5)
        val before = licenceRequests()
        try {
            activity.activate()
            TabFixture.idle(5)
        } catch (e: Resources.NotFoundException) {
            // The dialog's message is named by a hidden string, which stays undecoded.
        }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TestDialogFragment>().single()
        val layout = activity.layoutInflater.inflate(R.layout.view_test_dialog, null, false) as FrameLayout
        val input = layout.findViewById<EditText>(R.id.test)!!
        input.setText("ABCD-1234")
        DialogClickListener(0, DialogBinding(29, layout, input), dialog).onClick(null as DialogInterface?, DialogInterface.BUTTON_POSITIVE)

        val error = activity.getString(R.string.cie)
        until { activity.shown().contains(error) }
        assertEquals(before + 1, licenceRequests())
        assertEquals("ABCD-1234", activity.appPrefs().licenseKey())
        assertEquals(0, activity.appPrefs().licenseStatus())
        assertEquals(0, activity.viewModel.licenseStatus.value)
    }
}
