package app.injectors;

/** Marks the service component that injects the quick-doze service. */
public interface DozeServiceInjector {
}
