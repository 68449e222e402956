package app.battery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Icon;

import launcher.ActivityLauncher;

/**
 * Draws the Hz monitor's status-bar icon: the rate large on top and the unit small below, in
 * white on a transparent square (the system tints it).
 */
public final class HzIconFactory {
    public final Context context;

    public HzIconFactory(Context context) {
        this.context = context;
    }

    public final Icon f(String text, String suffix) {
        int size = 120;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(ActivityLauncher.getTypeface());
        // The rate fills the width (110 px at most) but is never taller than 84 px.
        paint.setTextSize(100f);
        paint.setTextSize(Math.min(84f, 100f * 110f / Math.max(1f, paint.measureText(text))));
        canvas.drawText(text, size / 2f, size * 0.62f, paint);
        paint.setTextSize(size * 0.34f);
        canvas.drawText(suffix, size / 2f, size * 0.98f, paint);
        return Icon.createWithBitmap(bitmap);
    }
}
