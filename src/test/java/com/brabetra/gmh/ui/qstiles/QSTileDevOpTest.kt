package com.brabetra.gmh.ui.qstiles

import android.provider.Settings
import android.service.quicksettings.Tile
import com.brabetra.gmh.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The developer-options tile flips developer options and ADB together and edits the wireless-debugging tile. */
@RunWith(RobolectricTestRunner::class)
class QSTileDevOpTest {
    private val app = RuntimeEnvironment.getApplication()
    private val resolver = app.contentResolver
    private val wirelessDebugging = "custom(com.android.settings/.development.qstile.DevelopmentTiles\$WirelessDebugging)"

    private fun keys() = listOf(
        Settings.Global.getString(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED),
        Settings.Global.getString(resolver, Settings.Global.ADB_ENABLED)
    )

    @Test
    fun clickFlipsDeveloperOptionsAndAdbAndAddsOrRemovesWirelessDebugging() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        Settings.Global.putInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0)
        Settings.Secure.putString(resolver, "sysui_qs_tiles", "wifi,bt")
        val tile = Robolectric.buildService(QSTileDevOp::class.java).create().get()

        tile.onClick()
        assertEquals(listOf("1", "1"), keys())
        assertEquals("$wirelessDebugging,wifi,bt", Settings.Secure.getString(resolver, "sysui_qs_tiles"))
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)

        tile.onClick()
        assertEquals(listOf("0", "0"), keys())
        assertEquals("wifi,bt", Settings.Secure.getString(resolver, "sysui_qs_tiles"))
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
    }

    @Test
    fun clickWithoutThePermissionShowsAToastAndChangesNothing() {
        Settings.Global.putInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0)
        Settings.Secure.putString(resolver, "sysui_qs_tiles", "wifi,bt")
        val tile = Robolectric.buildService(QSTileDevOp::class.java).create().get()

        tile.onClick()

        assertEquals(app.getString(R.string.perm_reqd), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("0", null), keys())
        assertEquals("wifi,bt", Settings.Secure.getString(resolver, "sysui_qs_tiles"))
        assertEquals(Tile.STATE_UNAVAILABLE, tile.qsTile.state)
    }
}
