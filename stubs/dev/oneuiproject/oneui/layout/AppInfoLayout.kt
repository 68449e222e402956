// Stand-in for OneUI's AppInfoLayout (dev.oneuiproject.oneui.layout), a ToolbarLayout for an about screen
// The main button reads "Update" (oui_des_update, OneUI's string, merged into the app's resources here)
package dev.oneuiproject.oneui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.brabetra.gmh.R

class AppInfoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ToolbarLayout(context, attrs, defStyleAttr) {

    /** The app-info header above the screen's own content: optional text lines, then the main (update) button. */
    private val infoContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val mainButton = Button(context).apply { visibility = View.GONE; setText(R.string.oui_des_update) }

    init {
        infoContainer.addView(mainButton)
        addView(infoContainer)
    }

    /** Shows the main button with this click action (null hides it). */
    fun setMainButtonClickListener(listener: View.OnClickListener?) {
        mainButton.setOnClickListener(listener)
        mainButton.visibility = if (listener == null) View.GONE else View.VISIBLE
    }

    /** Adds an empty optional text line above the main button and returns it (OneUI's obfuscated name). */
    fun y(): TextView = TextView(context).also { infoContainer.addView(it, infoContainer.childCount - 1) }
}
