package telvatec;

/** The activity component as injection.ActivityInjector reads it for its screen; app.startup.AppComponent implements it. */
public interface KeepModeComponent {
}
