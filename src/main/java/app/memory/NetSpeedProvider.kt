package app.memory

/** The holder the Tasker battery-protection bodies (StartupSequenceJob and the jobs it starts) read: context and controller. */
typealias NetSpeedProvider = StateHolder
