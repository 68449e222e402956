package app.battery2

import android.content.ComponentName
import android.content.pm.PackageManager
import android.provider.Settings
import com.brabetra.gmh.ui.qstiles.QSTileDevOp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's tiles are added to and removed from Secure sysui_qs_tiles. */
@RunWith(RobolectricTestRunner::class)
class BatteryTileHelperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val resolver = app.contentResolver
    private val devOpSpec = "custom(com.brabetra.gmh/.ui.qstiles.QSTileDevOp)"

    private fun tiles() = Settings.Secure.getString(resolver, "sysui_qs_tiles")

    @Test
    fun addingATileListsItsSpecOnceAndRemovingItTakesItOut() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        Settings.Secure.putString(resolver, "sysui_qs_tiles", "wifi,bt,dnd")
        val component = ComponentName(app, QSTileDevOp::class.java)

        assertTrue(BatteryTileHelper.setTileEnabled(app, QSTileDevOp::class.java, true, 1))
        assertTrue(BatteryTileHelper.setTileEnabled(app, QSTileDevOp::class.java, true, 1))
        assertEquals("wifi,$devOpSpec,bt,dnd", tiles())
        assertTrue(BatteryTileHelper.isTileAdded(app, QSTileDevOp::class.java))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(component))

        assertTrue(BatteryTileHelper.setTileEnabled(app, QSTileDevOp::class.java, false, 1))
        assertEquals("wifi,bt,dnd", tiles())
        assertFalse(BatteryTileHelper.isTileAdded(app, QSTileDevOp::class.java))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(component))
    }

    @Test
    fun addInsertsEachNewSpecAtItsPositionAndSkipsSpecsAlreadyListed() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        Settings.Secure.putString(resolver, "sysui_qs_tiles", "wifi,bt")

        BatteryTileHelper.addQsTiles(app, kotlin.Pair("a", 0), kotlin.Pair("bt", 0), kotlin.Pair("dnd", 3))

        assertEquals("a,wifi,bt,dnd", tiles())
    }

    @Test
    fun removeDropsEveryEqualEntryAndKeepsTheOrderOfTheRest() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        Settings.Secure.putString(resolver, "sysui_qs_tiles", "a,wifi,a,ab,bt,c")

        BatteryTileHelper.removeQsTiles(app, "a", "c")

        assertEquals("wifi,ab,bt", tiles())
    }

    @Test
    fun withoutThePermissionTheListStaysAsItIs() {
        Settings.Secure.putString(resolver, "sysui_qs_tiles", "wifi,bt")

        assertFalse(BatteryTileHelper.setTileEnabled(app, QSTileDevOp::class.java, true, 0))
        assertFalse(BatteryTileHelper.removeQsTiles(app, "wifi"))

        assertEquals("wifi,bt", tiles())
    }
}
