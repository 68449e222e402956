package app.injectors;

/** Marks the service component that injects the sensors service. */
public interface SensorServiceInjector {
}
