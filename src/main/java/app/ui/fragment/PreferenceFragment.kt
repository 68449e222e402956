package app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.preference.Preference
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.worker.ServiceHolder
import app.startup.StartupTaskLambda
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.prefs.lang.LanguageActivity
import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity
import kotlinx.coroutines.launch
import settings.SettingsStore

/**
 * The app settings screen (res/xml/app_preferences), hosted by AppPreferenceActivity; its Hilt base
 * injects the app's preferences store, which the screen reads and writes.
 */
class PreferenceFragment : HiltBaseFragment() {

    lateinit var serviceHolder: ServiceHolder

    val viewModel: RepoViewModel by activityViewModels()

    @Suppress("UNCHECKED_CAST")
    val preferenceDataStoreImpl: SettingsStore by lazy {
        SettingsStore(serviceHolder.owner as DataStore<Preferences>, viewModel.viewModelScope)
    }

    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        super.onCreatePreferences(bundle, s)
        setPreferencesFromResource(R.xml.app_preferences, s)
        onClick(KEY_LANGUAGE) { startActivity(Intent(requireContext(), LanguageActivity::class.java)) }
        onClick(KEY_SHORTCUTS) { startActivity(Intent(requireContext(), ShortcutsActivity::class.java)) }
        onClick(KEY_CHANNEL) { BetaChannelFragment().show(childFragmentManager, KEY_CHANNEL) }
        onClick(KEY_DISABLE_MODS) { ResetDialogFragment().show(childFragmentManager, KEY_DISABLE_MODS) }
        // Stored by the data store; the update check worker follows the stored value.
        findPreference<Preference>(KEY_AUTO_CHECK)?.setOnPreferenceChangeListener { _, newValue ->
            viewModel.viewModelScope.launch { viewModel.dataSource.watchUpdates(newValue as Boolean) }
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val autoCheck = findPreference<Preference>(KEY_AUTO_CHECK) ?: return
        val channel = findPreference<Preference>(KEY_CHANNEL) ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                StartupTaskLambda.bindPreferenceFlow(this@PreferenceFragment, autoCheck, channel)
            }
        }
    }

    private fun onClick(key: String, action: () -> Unit) {
        findPreference<Preference>(key)?.setOnPreferenceClickListener { action(); true }
    }

    companion object {
        const val KEY_LANGUAGE = "lang_set"
        const val KEY_SHORTCUTS = "app_shortcuts"
        const val KEY_AUTO_CHECK = "upd_uac"
        const val KEY_CHANNEL = "upd_ch"
        const val KEY_DISABLE_MODS = "disable_mods"
    }
}
