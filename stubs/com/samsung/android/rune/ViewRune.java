// Stand-in for Samsung's framework ViewRune (com.samsung.android.rune): the view feature flags of a non-Samsung device
package com.samsung.android.rune;

public final class ViewRune {
    private ViewRune() {
    }

    public static boolean hidden_supportFoldableDualDisplay() {
        return false;
    }
}
