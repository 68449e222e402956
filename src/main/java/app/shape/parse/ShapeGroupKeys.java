/*
 * Holds the three key names "nm", "hd" and "it" in NAMES.
 */
package app.shape.parse;

import app.util.i1_2;

public abstract class ShapeGroupKeys {

    public static final i1_2 NAMES = i1_2.I0("nm", "hd", "it");
}
