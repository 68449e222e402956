package app.netspeed;

/**
 * State shared by the accessibility service's jobs. [enabled] gates the window scanner's restart
 * on screen-on and the low-power switch-off after auto power saving.
 */
public class NetSpeedState {
    public static volatile boolean enabled = true;
}
