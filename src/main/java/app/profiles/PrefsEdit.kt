package app.profiles

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** DataStore's edit for the compiled edit lambdas (a SuspendLambda taking the MutablePreferences). */
@Suppress("UNCHECKED_CAST")
suspend fun DataStore<Preferences>.edit(transform: Function2<Any?, Any?, Any?>) =
    edit(transform as suspend (MutablePreferences) -> Unit)
