package app.overlay;

/** Marks the service component that injects the overlay (Hz monitor) service. */
public interface OverlayServiceInjector {
}
