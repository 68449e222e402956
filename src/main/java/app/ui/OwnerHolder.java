/*
 * Implements p1.a_2 and stores the DrawerHost it was given in target; it declares nothing else.
 */
package app.ui;

public final class OwnerHolder implements p1.a_2 {

    public final DrawerHost target;

    public OwnerHolder(DrawerHost panel) {
        this.target = panel;
    }
}
