package app.services;

/** Marks the service component that injects the auto-sync service. */
public interface SyncServiceInjector {
}
