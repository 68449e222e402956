package receivers;

/**
 * Screen-state hooks the accessibility service calls on its registered listeners:
 * start() when the screen turns off, stop() when it turns on, release() when the user unlocks.
 */
public interface StateListener {
    void start();

    void stop();

    void release();
}
