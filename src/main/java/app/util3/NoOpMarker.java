package app.util3;

import app.marker.Marker;

/** A {@link Marker} that does nothing. */
public final class NoOpMarker implements Marker {}
