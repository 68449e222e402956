/*
 * Marker interface adding no members beyond those of AppComponentHolder2.
 */
package app.overlay;

public interface OverlayTracker extends AppComponentHolder2 {
}
