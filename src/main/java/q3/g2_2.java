package q3;

import android.graphics.drawable.Drawable;

/**
 * Look of a list row's swipe action: icons (a left-to-right, b right-to-left), texts (c, d),
 * background colours (e, f), icon size (g), text size (h) and text colour (i); -1 means unset.
 */
public final class g2_2 {
    public Drawable a;
    public Drawable b;
    public String c;
    public String d;
    public int e = -1;
    public int f = -1;
    public int g = -1;
    public int h = -1;
    public int i = -1;
}
