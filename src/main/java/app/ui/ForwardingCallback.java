/*
 * Implements n4.e_2 and keeps a reference to the SlidingPanel it was given; it declares nothing
 * beyond that field and its constructor.
 */
package app.ui;

public final class ForwardingCallback implements n4.e_2 {
    public final SlidingPanel panel;

    public ForwardingCallback(SlidingPanel panel) {
        this.panel = panel;
    }
}
