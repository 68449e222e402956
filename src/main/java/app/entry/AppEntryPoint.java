package app.entry;

/** Marks the application component as the app's Hilt entry point. */
public interface AppEntryPoint {
}
