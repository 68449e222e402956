package app.collect

import com.brabetra.gmh.ui.perapp.PerAppActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector bound to a screen. Kind 7 (the per-app screen's search query, the only kind built):
 * a non-null query becomes the list's filter text.
 */
class ActivityCollector(private val kind: Int, private val activity: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 7 && value is String) (activity as? PerAppActivity)?.viewModel?.refreshRateInput?.value = value
    }
}
