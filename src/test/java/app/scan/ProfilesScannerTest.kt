package app.scan

import android.provider.Settings
import android.view.Display
import app.background.powerSaveScanLoop
import app.display.refresh.RefreshRateConfig
import app.prefs.ScanSource
import app.startup.AppComponent2
import app.startup.ScopedDataStore
import com.brabetra.gmh.ui.resosw.ResolutionFixture.app
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager
import server.BackendFixture
import status.LoaderStatusRepo

/** The display-profile scan turns power saving (low_power) off, stores the profiles and records the source. */
@RunWith(RobolectricTestRunner::class)
class ProfilesScannerTest {
    @Test
    fun scanTurnsLowPowerOffStoresTheProfilesAndRecordsScanned() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        Settings.Global.putInt(app.contentResolver, "low_power", 1)
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, Display.Mode(1, 1080, 2340, 60f), Display.Mode(2, 1080, 2340, 120f))
        val component = app.generatedComponent() as AppComponent2

        BackendFixture.io { app.componentSettings.profilesScanner.powerSaveScanLoop() }

        assertEquals(0, Settings.Global.getInt(app.contentResolver, "low_power"))
        @Suppress("UNCHECKED_CAST")
        val profiles = BackendFixture.io { ((component.profileDataStoreProvider.get() as ScopedDataStore<Any?>).store.data.first() as RefreshRateConfig).refreshRateProfileList }
        assertTrue(profiles.isNotEmpty())
        val status = LoaderStatusRepo(component.mainDataStoreProvider.get() as data.ScopedProducer)
        assertEquals(ScanSource.SCANNED, BackendFixture.io { status.loaderStatus.first() }.source)
    }
}
