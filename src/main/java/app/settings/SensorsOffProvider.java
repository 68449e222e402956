package app.settings;

/** Marks the component that injects the auto sensors-off screen (AutOSensorsOffActivity); the app component implements it. */
public interface SensorsOffProvider {
}
