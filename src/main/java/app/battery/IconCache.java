package app.battery;

import q3.o2_2;

/**
 * Holds generated icons; the size bound goes to the superclass as given.
 */
public final class IconCache extends o2_2 {
    public IconCache(int maxSize) {
        super(maxSize);
    }
}
