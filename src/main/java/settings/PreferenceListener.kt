package settings

// The settings store's listener under the name the preference-edit blocks of SuspendBlockLambda call it:
// told each key written and its new value.

typealias PreferenceListener = prefsync.PendingPreferenceWriter

fun PreferenceListener.onPreferenceChanged(value: Any?, key: String) = updatePreference(value, key)
