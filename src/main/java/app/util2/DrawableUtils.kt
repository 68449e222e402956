package app.util2

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

object DrawableUtils {
    /** Draws the drawable [id] (vector or bitmap) into a bitmap of its intrinsic size. */
    @JvmStatic
    fun toBitmap(context: Context, @DrawableRes id: Int): Bitmap =
        requireNotNull(AppCompatResources.getDrawable(context, id)) { "no drawable $id" }.toBitmap()
}
