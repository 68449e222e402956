package com.brabetra.gmh.ui.prefs

import android.os.Looper
import com.brabetra.gmh.ui.main.fragments.TabFixture
import android.provider.Settings
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import app.startup.AppComponent2
import app.ui.fragment.BetaChannelFragment
import app.ui.fragment.ResetDialogFragment
import app.ui.hierarchy.ResetStep
import com.brabetra.gmh.R
import com.brabetra.gmh.application.GmhApp
import dev.oneuiproject.oneui.widget.RadioItemViewGroup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import settings.SettingsFragment
import java.time.Duration

/** The app settings screen shows and stores its values, the channel sheet stores the channel, the reset dialog writes the defaults back. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AppPreferenceActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as GmhApp
    private val store get() = (app.generatedComponent() as AppComponent2).createLogger().dataStore
    private val autoCheck = booleanPreferencesKey("upd_uac")
    private val channel = stringPreferencesKey("upd_ch")

    @After
    fun clear() {
        ResetStep.appContext = null
    }

    /** Store work runs on IO while the main looper idles (the app's DataStore needs it). */
    private fun <T> offMain(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return job.getCompleted()
    }

    private fun <T> stored(key: Preferences.Key<T>): T? = offMain { store.data.first()[key] }

    private fun idle(until: () -> Boolean) = TabFixture.until(until)

    private fun start(): SettingsFragment {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        val activity = Robolectric.buildActivity(AppPreferenceActivity::class.java).setup().get()
        return activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    }

    @Test
    fun settingsShowStoredValuesStoreChangesTheChannelAndResetTheMods() {
        offMain { store.edit { it[autoCheck] = false; it[channel] = "BETA" } }
        val fragment = start()
        val switch = fragment.findPreference<SwitchPreferenceCompat>("upd_uac")!!
        val channelRow = fragment.findPreference<Preference>("upd_ch")!!
        idle { !switch.isChecked && channelRow.summary == fragment.getString(R.string.upd_ch_beta) }

        switch.performClick()
        idle { stored(autoCheck) == true }

        channelRow.performClick()
        idle { fragment.childFragmentManager.findFragmentByTag("upd_ch")?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag("upd_ch") as BetaChannelFragment
        sheet.requireView().findViewById<RadioItemViewGroup>(R.id.rg_upd_chan)!!.check(R.id.rb_alpha)
        sheet.requireView().findViewById<Button>(R.id.save_button)!!.performClick()
        idle { stored(channel) == "ALPHA" }

        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS")
        val resolver = app.contentResolver
        Settings.Global.putFloat(resolver, "window_animation_scale", 0.5f)
        Settings.Global.putInt(resolver, "force_resizable_activities", 1)
        fragment.findPreference<Preference>("disable_mods")!!.performClick()
        idle { (fragment.childFragmentManager.findFragmentByTag("disable_mods") as? ResetDialogFragment)?.dialog?.isShowing == true }
        val dialog = (fragment.childFragmentManager.findFragmentByTag("disable_mods") as ResetDialogFragment).dialog as AlertDialog
        dialog.findViewById<RadioItemViewGroup>(R.id.rg_reset)!!.check(R.id.rb_reset_1)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle { Settings.Global.getFloat(resolver, "window_animation_scale") == 1f }

        assertEquals(1f, Settings.Global.getFloat(resolver, "window_animation_scale"))
        assertEquals(0, Settings.Global.getInt(resolver, "force_resizable_activities"))
        assertEquals(app.getString(R.string.reset_mods_no_shiz), ShadowToast.getTextOfLatestToast())
    }
}
