package app.services

/** Settings of the auto-sync notifier (none are read yet). */
class SyncNotifierConfig
