package app.startup;

/** The application component as the application injects its fields from it. */
public interface AppInjector {
}
