package app.flow

import app.prefs.DataStorePrefs

/** The device-profile store as the DI graph hands it to observers (binding 25). */
class PrefsObserver(val prefs: DataStorePrefs)
