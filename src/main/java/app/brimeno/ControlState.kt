package app.brimeno

/** The Hz control screen's combined inputs, built by buildControlData. */
typealias ControlState = HzControlData
