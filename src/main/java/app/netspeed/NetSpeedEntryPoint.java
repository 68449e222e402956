package app.netspeed;

/** Hilt entry point of the net-speed service; the app component implements it. */
public interface NetSpeedEntryPoint {
}
