@file:JvmName("ImageLoading")

package images

import android.graphics.drawable.Drawable
import android.widget.ImageView

/** Shows [drawable] in this view at [width] x [height] pixels. */
fun ImageView.loadIntoImageView(drawable: Drawable, width: Int, height: Int) {
    val params = layoutParams
    if (params != null) {
        params.width = width
        params.height = height
        layoutParams = params
    }
    setImageDrawable(drawable)
    visibility = android.view.View.VISIBLE
}
