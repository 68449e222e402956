package app.netspeed;

/** Hilt entry point of the net-speed quick-settings tile; the app component implements it. */
public interface NetSpeedTileEntryPoint {
}
