package app.battery

/** The owner TileRefreshCoroutine runs for: its only launcher is MirafenManager. */
typealias TileServiceHolder = MirafenManager
