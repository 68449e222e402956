package netspeed

/** The service component's view as NetSpeedService's injection entry point. */
interface NetSpeedServiceInjector
