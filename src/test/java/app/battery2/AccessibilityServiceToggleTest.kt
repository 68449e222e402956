package app.battery2

import android.provider.Settings
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Turning the engine on writes the service into Secure enabled_accessibility_services, after the others. */
@RunWith(RobolectricTestRunner::class)
class AccessibilityServiceToggleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val ours = "com.brabetra.gmh/${GmhService::class.java.name}"

    private fun enabledServices() = Settings.Secure.getString(app.contentResolver, "enabled_accessibility_services")

    @Test
    fun enablingAppendsTheServiceToTheOthersOnce() = runBlocking {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        Settings.Secure.putString(app.contentResolver, "enabled_accessibility_services", "other.app/.Reader:$ours")
        var reported: Boolean? = null
        AccessibilityServiceToggle.ensureAccessibilityEnabled(app) { reported = it }
        assertEquals("other.app/.Reader:$ours", enabledServices())
        assertEquals(false, reported)
    }

    @Test
    fun withoutThePermissionNothingIsWritten() = runBlocking {
        Settings.Secure.putString(app.contentResolver, "enabled_accessibility_services", "other.app/.Reader")
        var reported: Boolean? = null
        AccessibilityServiceToggle.ensureAccessibilityEnabled(app) { reported = it }
        assertEquals("other.app/.Reader", enabledServices())
        assertFalse(reported!!)
    }
}
