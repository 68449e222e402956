package app.brimeno

import app.prefs.SmoothnessPrefs

/** The keep-smoothness switch under the name buildControlData reads. */
internal val SmoothnessPrefs.enabled: Boolean get() = keepEnabled
