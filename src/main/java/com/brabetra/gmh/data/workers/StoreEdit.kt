package com.brabetra.gmh.data.workers

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.prefs.PrefsEdit
import data.ScopedProducer

/** DataStore's edit on the app's store handle (a raw DataStore to Kotlin), as the workers call it. */
internal suspend fun ScopedProducer.edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
    PrefsEdit.edit(this, transform)
