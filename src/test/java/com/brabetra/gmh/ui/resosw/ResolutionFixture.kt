package com.brabetra.gmh.ui.resosw

import android.os.Looper
import android.provider.Settings
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.display.refresh.RefreshRateConfig
import app.display.refresh.ResolutionProfile
import app.startup.AppComponent2
import app.startup.ScopedDataStore
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.samsung.android.view.SemWindowManager
import display.DeviceFeatures
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
/** Shared set-up of the resolution tests: stored profiles, the device's vendor and the window-manager stand-in. */
object ResolutionFixture {
    val app get() = RuntimeEnvironment.getApplication() as GmhApp
    private val component get() = app.generatedComponent() as AppComponent2

    /** Stores one refresh-rate profile per "width x height" pair in the profile store, as a scan leaves them. */
    fun storeProfiles(vararg sizes: Pair<Int, Int>) = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val store = (component.profileDataStoreProvider.get() as ScopedDataStore<Any?>).store
        store.updateData {
            RefreshRateConfig.newBuilder().apply {
                sizes.forEach { (w, h) -> addRefreshRateProfile(ResolutionProfile.newBuilder().setResWidth(w).setResHeight(h)) }
            }.build()
        }
    }

    /** The app's preferences store (shortcut action, tile switch). */
    @Suppress("UNCHECKED_CAST")
    val prefs: DataStore<Preferences> get() = component.mainDataStoreProvider.get() as DataStore<Preferences>

    /** Edits the preferences off the main thread, idling the main looper meanwhile (the store's writes may need it). */
    fun editPrefs(block: (androidx.datastore.preferences.core.MutablePreferences) -> Unit) {
        val job = GlobalScope.launch(Dispatchers.IO) { prefs.edit { block(it) } }
        waitFor { job.isCompleted }
    }

    /** The stored preferences, read as [editPrefs] writes them. */
    fun readPrefs(): Preferences {
        val read = GlobalScope.async(Dispatchers.IO) { prefs.data.first() }
        waitFor { read.isCompleted }
        return read.getCompleted()
    }

    /** WRITE_SECURE_SETTINGS plus the app's accessibility service switched on, as the apply paths require. */
    fun grantAccess() {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "${app.packageName}/${GmhService::class.java.name}")
    }

    /** Makes the app see (or not) a Samsung framework with SemWindowManager, and clears the stand-in's record. */
    fun samsungWindowManager(present: Boolean) {
        val unsafeField = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = unsafeField.get(null) as sun.misc.Unsafe
        // Initialised first, so its static initialiser does not overwrite the value set here.
        Class.forName(DeviceFeatures::class.java.name, true, DeviceFeatures::class.java.classLoader)
        val lazyField = DeviceFeatures::class.java.getDeclaredField("hasSemWindowManager\$delegate")
        @Suppress("DEPRECATION")
        unsafe.putObject(unsafe.staticFieldBase(lazyField), unsafe.staticFieldOffset(lazyField), lazyOf(present))
        SemWindowManager::class.java.getDeclaredField("forcedSizeDensity").apply { isAccessible = true }
            .set(SemWindowManager.getInstance(), null)
    }

    /** The display-settings observer as the app's start-up registers it (once). */
    fun startDisplayObserver() = app.deviceSettingsObserver.register()

    fun forced(): List<Int>? = SemWindowManager.getInstance().forcedSizeDensity?.toList()

    fun waitFor(done: () -> Boolean): Boolean {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }
}
