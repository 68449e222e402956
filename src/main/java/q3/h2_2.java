package q3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Paints the background of a list row being swiped: a colour strip (d for left-to-right, e for
 * right-to-left), the action icon and its text (paint l), drawn into bitmap i and shown as
 * drawable g over parent view h. j holds the look; a, b and c are the default colours.
 */
public final class h2_2 {
    public final int a;
    public final int b;
    public final int c;
    public Paint d;
    public Paint e;
    public final Context f;
    public Drawable g;
    public final View h;
    public Bitmap i;
    public g2_2 j;
    public Rect k;
    public Paint l;
    public float m;

    public h2_2(RecyclerView parent, Context context) {
        this.h = parent;
        this.f = context;
        TypedValue value = new TypedValue();
        int accent = context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                ? value.data : Color.parseColor("#0381FE");
        this.a = accent;
        this.b = accent;
        this.c = Color.WHITE;
    }

    /** Top of the row inside its parent. */
    public static int a(View view) {
        return view.getTop();
    }

    /** Clears the painted background so the next frame draws nothing behind the row. */
    public void b(View view) {
        if (this.i != null) {
            this.i.eraseColor(0);
        }
        this.g = null;
        this.m = 0.0f;
        if (this.k != null) {
            this.h.invalidate(this.k);
        } else {
            this.h.invalidate();
        }
    }

    /**
     * Fills rect with paint at alpha, then draws the icon at iconBounds and the text beside it
     * (after the icon for direction 0, before it for direction 1), all clipped to rect.
     */
    public void c(Canvas canvas, Rect rect, Rect iconBounds, Drawable icon, Paint paint, int alpha, String text, int direction) {
        canvas.save();
        canvas.clipRect(rect);
        paint.setAlpha(alpha);
        canvas.drawRect(rect, paint);
        paint.setAlpha(255);
        if (icon != null) {
            icon.setBounds(iconBounds);
            icon.setAlpha(alpha);
            icon.draw(canvas);
            icon.setAlpha(255);
        }
        if (text != null && this.l != null) {
            int gap = this.j != null && this.j.g > 0 ? this.j.g : 0;
            float width = this.l.measureText(text);
            float x = direction == 0 ? iconBounds.right + gap : iconBounds.left - gap - width;
            Paint.FontMetrics metrics = this.l.getFontMetrics();
            float y = rect.exactCenterY() - (metrics.ascent + metrics.descent) / 2.0f;
            int oldAlpha = this.l.getAlpha();
            this.l.setAlpha(alpha);
            canvas.drawText(text, x, y, this.l);
            this.l.setAlpha(oldAlpha);
        }
        canvas.restore();
    }
}
