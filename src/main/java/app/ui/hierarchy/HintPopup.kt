package app.ui.hierarchy

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/** A tip shown under an anchor view: a message and, when [actionText] is set, an action. */
class HintPopup(private val anchor: View) {
    var backgroundColor: Int = Color.BLACK
    var message: CharSequence? = null
    var actionText: CharSequence? = null
    var actionListener: View.OnClickListener? = null
    private var dismissible = true
    private var window: PopupWindow? = null

    /** A tip that is not dismissible stays until its action is used or [dismiss] is called. */
    fun setDismissible(dismissible: Boolean) {
        this.dismissible = dismissible
    }

    fun show(position: TooltipPosition) {
        val context = anchor.context
        val pad = dp(12f)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(backgroundColor)
                cornerRadius = dp(16f).toFloat()
            }
        }
        content.addView(TextView(context).apply {
            text = message
            setTextColor(Color.WHITE)
        })
        actionText?.let { label ->
            content.addView(TextView(context).apply {
                text = label
                setTextColor(Color.WHITE)
                gravity = Gravity.END
                setPadding(0, pad / 2, 0, 0)
                setOnClickListener { v ->
                    actionListener?.onClick(v)
                    dismiss()
                }
            })
        }
        if (dismissible) content.setOnClickListener { dismiss() }
        val popup = PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        popup.isOutsideTouchable = dismissible
        popup.isFocusable = false
        window = popup
        anchor.post {
            if (anchor.isAttachedToWindow) {
                val xOff = if (position == TooltipPosition.BOTTOM_LEFT) 0 else anchor.width / 4
                popup.showAsDropDown(anchor, xOff, 0, Gravity.START)
            }
        }
    }

    fun dismiss() {
        window?.dismiss()
        window = null
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, anchor.resources.displayMetrics).toInt()
}
