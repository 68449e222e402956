package suggestview

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.reflect.KClass

/**
 * One suggestion inside a multi-suggestion app-bar card: its [title], a close button that runs
 * [onClose], and the row of [buttons]. [bindingClass] names the item layout's binding.
 */
class SuggestItemView(
    @Suppress("UNUSED_PARAMETER") bindingClass: KClass<*>,
    context: Context,
    val title: String,
    private val onClose: () -> Any?,
    val buttons: SuggestButtons
) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)

        val header = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        header.addView(TextView(context).apply { text = title }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            background = null
            contentDescription = context.getString(android.R.string.cancel)
            setOnClickListener { onClose() }
        })
        addView(header)

        val row = LinearLayout(context).apply { gravity = Gravity.END }
        for (button in buttons.buttons) {
            row.addView(Button(context).apply {
                text = button.label
                setOnClickListener { button.onClick() }
            })
        }
        addView(row)
    }
}
