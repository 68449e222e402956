package kms

import androidx.datastore.preferences.core.edit
import app.prefs.SettingsController
import com.brabetra.gmh.application.GmhApp

/**
 * Stores keep-smooth-in-power-saving (keep_rrm), the flag the KMS screen's switch shows and the
 * engine reads (keepRrmFlow); like the repository's other setters it is effective for pro only.
 */
suspend fun SettingsController.setKeepRrm(enabled: Boolean) {
    if ((context as GmhApp).isPro()) {
        prefsDataStore.edit { it[SettingsController.keepRrmKey] = enabled }
    }
}
