package app.injectors;

/** Marks the service component that injects the display service. */
public interface DisplayServiceInjector {
}
