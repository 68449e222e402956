package app.ui.fragment

/** The app settings fragment (res/xml/app_preferences) under the name its callers import. */
typealias PreferenceFragment = settings.SettingsFragment
