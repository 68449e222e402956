package app.icon

/** Where an app icon came from: the placeholder shown first, or the app's own icon once loaded. */
enum class IconKind { DEFAULT, LOADED }
