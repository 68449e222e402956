package extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Draws the drawable resource (bitmap or vector) into a new bitmap of its intrinsic size. */
fun loadBitmap(context: Context, @DrawableRes id: Int): Bitmap {
    val drawable = checkNotNull(ContextCompat.getDrawable(context, id)) { "No drawable $id" }
    val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
    val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(Canvas(bitmap))
    return bitmap
}
