package settings

import app.prefs.UpdatePrefs
import app.ui.fragment.RepoViewModel
import kotlinx.coroutines.flow.Flow

/** The app settings screen under the name its Kotlin callers import (HiltBaseFragment and AppPreferenceActivity name it PreferenceFragment). */
typealias SettingsFragment = app.ui.fragment.PreferenceFragment

/** The state the settings screen shows: the stored update settings. */
val RepoViewModel.uiState: Flow<UpdatePrefs> get() = dataSource.channelFlow
