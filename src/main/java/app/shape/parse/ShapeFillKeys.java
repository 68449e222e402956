/*
 * Holds six key names in one i1_2 constant, NAMES.
 */
package app.shape.parse;

import app.util.i1_2;

public abstract class ShapeFillKeys {

    public static final i1_2 NAMES = i1_2.I0("nm", "c", "o", "fillEnabled", "r", "hd");
}
