package app.injectors;

/** Marks the service component that injects the battery-protection service. */
public interface BatteryServiceInjector {
}
