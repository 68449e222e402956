package app.perapp

import app.model.resolution.DisplayModeState

/** An app row of the per-app list, as SearchSuspendLambda stores it in selectedApps. */
typealias ProfileImp = DisplayModeState
