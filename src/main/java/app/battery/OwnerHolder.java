/*
 * Immutable holder for one HzOverlayController, set by the constructor.
 */
package app.battery;

public final class OwnerHolder {
    public OwnerHolder(HzOverlayController owner) {
        this.owner = owner;
    }

    public final HzOverlayController owner;
}
