/*
 * Run states for the refresh-rate monitor, held in HzOverlayController.state.
 */
package app.battery;

public enum PlaybackState {
    PLAYING,
    PAUSED,
    STOPPED,
    DISABLED;

    PlaybackState() {
    }

}
