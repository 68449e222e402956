package app.util

/** The profile-source holder that the DI graph hands to view models under this name. */
typealias DownloadState = MultiKindHolder
