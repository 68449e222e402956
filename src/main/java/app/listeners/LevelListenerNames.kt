package app.listeners

/** The Tasker battery-protection screen's names for its three seek-bar listeners (MiraFenSupplier kinds 3 to 5). */
typealias DualBarListener = UpperLevelListener
typealias SecondaryBarListener = MiddleLevelListener
typealias ProgressLimitListener = LowerLevelListener
