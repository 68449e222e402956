package views

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlinx.coroutines.flow.FlowCollector

/** Shows each emitted image (drawable, bitmap or resource id) in [imageView]; null clears it. */
class ImageViewCollector(val kind: Int, val imageView: ImageView) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Drawable -> imageView.setImageDrawable(value)
            is Bitmap -> imageView.setImageBitmap(value)
            is Int -> imageView.setImageResource(value)
            else -> imageView.setImageDrawable(null)
        }
    }
}
