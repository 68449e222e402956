package app.injectors;

/** Marks the service component that injects the profile service. */
public interface ProfileServiceInjector {
}
