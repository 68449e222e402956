package app.netspeed;

/** Hilt entry point of the net-speed widget; the app component implements it (the widget itself is not part of the app). */
public interface NetSpeedWidgetEntryPoint {
}
