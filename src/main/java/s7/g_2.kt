package s7

import android.content.Context
import android.view.ViewGroup
import suggestview.SuggestButton
import suggestview.SuggestButtons
import suggestview.SuggestItemView
import suggestview.SuggestStyle
import kotlin.reflect.KClass

/**
 * An app-bar card holding one suggestion: its [title], a close button running [onClose] (none:
 * the card removes itself), and the row of [buttons], each calling its listener with this card.
 */
class g_2(
    bindingClass: KClass<*>,
    context: Context,
    @JvmField val title: String,
    onClose: (() -> Any?)?,
    @JvmField val buttons: c_2
) : b_2(context) {
    init {
        val row = SuggestButtons(SuggestStyle(), buttons.buttons.map { button ->
            SuggestButton(button.label) { button.listener?.P(this, this) }
        })
        addView(SuggestItemView(bindingClass, context, title, onClose ?: { (parent as? ViewGroup)?.removeView(this) }, row))
    }
}
