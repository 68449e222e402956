package tasks

import androidx.datastore.preferences.core.MutablePreferences
import data.PreferencesMigration
import kotlin.coroutines.Continuation

/** The preferences edit PreferencesMigration [variant] does, in the form DataStore's edit takes. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun PrefsTask(arity: Int, completion: Continuation<*>?, variant: Int) =
    PreferencesMigration(arity, completion as Continuation<Any?>?, variant) as suspend (MutablePreferences) -> Unit
