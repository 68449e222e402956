package bitmap

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

object BitmapUtils {
    /** The drawable resource drawn into a bitmap at its intrinsic size. */
    @JvmStatic
    fun getBitmap(context: Context, resId: Int): Bitmap =
        checkNotNull(ContextCompat.getDrawable(context, resId)) { "No drawable $resId" }.toBitmap()
}
