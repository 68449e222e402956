package suggestview

import android.content.Context
import kotlin.reflect.KClass

/** An app-bar card holding one suggestion: its [title], a close button running [onClose], and its [buttons]. */
class SingleSuggestView(
    bindingClass: KClass<*>,
    context: Context,
    val title: String,
    onClose: () -> Any?,
    val buttons: SuggestButtons
) : SuggestView(context) {
    init {
        addView(SuggestItemView(bindingClass, context, title, onClose, buttons))
    }
}
