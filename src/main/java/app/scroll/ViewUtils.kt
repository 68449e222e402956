package app.scroll

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brabetra.gmh.R

/** View helpers the screens call (this replaces ViewUtils.java, whose other members copy library internals). */
object ViewUtils {

    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = if (value < min) min else if (value > max) max else value

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value

    /** The list set-up of the app-list screens: a scroll hides the soft keyboard. */
    @JvmStatic
    fun setupList(recyclerView: RecyclerView) = hideSoftInputOnScroll(recyclerView)

    /** Hides the soft keyboard when the list starts being dragged; a second call does nothing. */
    @JvmStatic
    fun hideSoftInputOnScroll(recyclerView: RecyclerView) {
        if (recyclerView.getTag(R.id.tag_rv_hide_soft_input) is HideKeyboardOnScroll) return
        val activity = findActivity(recyclerView.context) ?: return
        val listener = HideKeyboardOnScroll(activity)
        recyclerView.setTag(R.id.tag_rv_hide_soft_input, listener)
        recyclerView.addOnScrollListener(listener)
    }

    /** Loads [drawable] into [imageView] at [width] x [height] px. */
    @JvmStatic
    fun loadIntoImageView(imageView: ImageView, drawable: Drawable?, width: Int, height: Int) {
        Glide.with(imageView).load(drawable).override(width, height).into(imageView)
    }

    /** Shows the view or removes it from the layout. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private tailrec fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
