package com.brabetra.gmh.ui.qstiles

import android.content.Intent
import android.os.Binder
import android.os.IInterface
import android.service.quicksettings.IQSService
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.lang.reflect.Proxy
import androidx.appcompat.app.AlertDialog
import app.prefs.QuickSettingsShortcutAction
import app.qstile.DisabledResosRepo
import app.qstile.QsTileViewModel
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.resosw.ResolutionFixture.app
import com.brabetra.gmh.ui.resosw.ResolutionFixture.editPrefs
import com.brabetra.gmh.ui.resosw.ResolutionFixture.forced
import com.brabetra.gmh.ui.resosw.ResolutionFixture.grantAccess
import com.brabetra.gmh.ui.resosw.ResolutionFixture.samsungWindowManager
import com.brabetra.gmh.ui.resosw.ResolutionFixture.storeProfiles
import com.brabetra.gmh.ui.resosw.ResolutionFixture.waitFor
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The resolution tile on a 1080x2400 (xxhdpi) display: its label, the grant dialog and its two click modes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
class QSTileResSwTest {

    /** The app stays a non-Samsung device for the tests that follow. */
    @After
    fun notSamsung() = samsungWindowManager(false)

    private fun tile() = Robolectric.buildService(QSTileResSw::class.java).create().get()

    @Test
    fun tileIconShowsTheCurrentResolutionsName() {
        val tile = tile()
        tile.onStartListening()
        assertTrue(waitFor { tile.qsTile.icon != null && tile.qsTile.icon === QSTileResSw.iconCache["FHD+"] })
        assertEquals(app.getString(R.string.sh_ch), tile.qsTile.subtitle)

        RuntimeEnvironment.setQualifiers("w240dp-h534dp-xxhdpi")
        tile.onStartListening()
        assertTrue(waitFor { tile.qsTile.icon === QSTileResSw.iconCache["HD+"] })
    }

    /** The tile as System UI binds it: the tile host's service (which shows tile dialogs) comes with the binding. */
    private fun boundTile(): QSTileResSw {
        val host = Proxy.newProxyInstance(IQSService::class.java.classLoader, arrayOf(IQSService::class.java)) { _, method, _ ->
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as IQSService
        val hostBinder = object : Binder() {
            override fun queryLocalInterface(descriptor: String): IInterface = host
        }
        val binding = Intent().putExtra("service", hostBinder).putExtra("token", Binder())
        return Robolectric.buildService(QSTileResSw::class.java, binding).create().bind().get()
    }

    @Test
    fun withoutThePermissionAClickShowsTheGrantDialog() {
        boundTile().onClick()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains(app.getString(R.string.perm_reqd)))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showChoicesOpensTheSwitcher() {
        grantAccess()

        tile().onClick()

        var opened: Intent? = null
        assertTrue(waitFor { shadowOf(app).nextStartedActivity?.also { opened = it } != null })
        assertEquals(ResolutionSwitcherActivity::class.java.name, opened!!.component!!.className)
    }

    @Test
    fun switchImmediatelyForcesTheNextResolutionLeftOnForTheTile() {
        samsungWindowManager(true)
        grantAccess()
        storeProfiles(1440 to 3200, 1080 to 2400, 720 to 1600)
        editPrefs {
            it[QsTileViewModel.SHORTCUT_ACTION] = QuickSettingsShortcutAction.SWITCH_IMMEDIATE.name
            it[DisabledResosRepo.DISABLED_RESOS] = setOf("1600x720")
        }

        tile().onClick()

        // After FHD+ comes HD+, left out, so the list wraps to QHD+ (density 480 scaled by 1440/1080).
        assertTrue(waitFor { forced() != null })
        assertEquals(listOf(1440, 3200, 640), forced())
    }
}
