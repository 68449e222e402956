package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.mirafen.ChargeLimitBinding
import dev.oneuiproject.oneui.layout.ToolbarLayout

/**
 * Binding of activity_config_set_mirafen: a toolbar screen holding the charge-limit block, with the
 * block bound through the typed ChargeLimitBinding of the battery-protection screen. The screen
 * names it PlainToolbarBinding, its seek-bar listeners ActivityProBatBinding.
 */
class ActivityProBatBinding(@JvmField val toolbar: ToolbarLayout, @JvmField val content: ChargeLimitBinding) : ViewBinding {

    override fun getRoot(): View = toolbar

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityProBatBinding {
            val root = inflater.inflate(R.layout.activity_config_set_mirafen, null, false)
            val content = ViewBindings.findChildViewById<View>(root, R.id.incMirafenThresh)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.incMirafenThresh))
            return ActivityProBatBinding(root as ToolbarLayout, ChargeLimitBinding.bind(content))
        }
    }
}
