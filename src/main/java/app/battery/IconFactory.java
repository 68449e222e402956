/*
 * Builds and memoises 260 by 260 tile icons: a protect or bypass drawable is scaled onto a
 * transparent bitmap and the given text is cut out of it. Every factory shares one static cache
 * keyed by text and state, so an icon is drawn once per pair until evicted.
 */
package app.battery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Icon;

import launcher.ActivityLauncher;
import app.util2.DrawableUtils;

import com.brabetra.gmh.R;

public final class IconFactory {
    /**
     * Shared by every IconFactory and holds up to 40 icons, evicting the least recently used
     * first.
     */
    public static final IconCache iconCache = new IconCache(40);
    public final Context context;

    public IconFactory(Context context) {
        this.context = context;
    }

    public final Icon createIcon(ProtectMode state, String iconText) {
        Icon icon;
        Bitmap bitmap;
        // Text "90" gives a key of "90-" followed by the state's toString, so the same text in
        // another state gets its own icon.
        String str = iconText + "-" + state;
        IconCache iconCache2 = iconCache;
        icon = (Icon) iconCache2.get(str);
        if (icon == null) {
            float size = 260;
            // With size 260 the baseline is at y 169 and the text size 111.8; the text is centred
            // on x 128, which is 130 minus 2.
            float textY = 0.65f * size;
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTypeface(ActivityLauncher.getTypeface());
            p.setTextSize(size * 0.43f);
            // The CLEAR transfer mode makes the text erase pixels to transparent instead of
            // painting a colour, so the characters show as holes in the icon.
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Ordinals 0 and 1 use the protect icon, 2 the bypass icon.
            int ordinal = state.ordinal();
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                bitmap = DrawableUtils.toBitmap(this.context, R.drawable.ic_gmh_mirafen_bypass);
            } else {
                bitmap = DrawableUtils.toBitmap(this.context, R.drawable.ic_gmh_mirafen_protect);
            }
            Bitmap bitmap3 = Bitmap.createBitmap(260, 260, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap3);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            // The drawable is stretched into a rectangle that starts at y 1, so it sits one pixel
            // lower and is 259 pixels tall.
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 1, 260, 260), null);
            canvas.drawText(iconText, (size / 2.0f) - 2.0f, textY, p);
            icon = Icon.createWithBitmap(bitmap3);
            iconCache2.put(str, icon);
        }
        return icon;
    }
}
