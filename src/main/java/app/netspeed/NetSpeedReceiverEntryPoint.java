package app.netspeed;

/** Hilt entry point of the net-speed broadcast receiver; the app component implements it. */
public interface NetSpeedReceiverEntryPoint {
}
