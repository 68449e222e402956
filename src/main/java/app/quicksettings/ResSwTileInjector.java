package app.quicksettings;

/** Injector of the resolution-switch tile (QSTileResSw); the service component (CoreComponent) implements it. */
public interface ResSwTileInjector {
}
