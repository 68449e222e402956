package model

/** The newest release as the update check reports it. */
typealias UpdateInfo = app.model.resolution.AppDetails
