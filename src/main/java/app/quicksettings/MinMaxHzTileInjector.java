package app.quicksettings;

/** Injector of the min/max-Hz tile (QSTileMinMaxHz); the service component (CoreComponent) implements it. */
public interface MinMaxHzTileInjector {
}
