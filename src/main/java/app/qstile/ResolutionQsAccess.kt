package app.qstile

import androidx.lifecycle.viewModelScope
import app.mirafen.TaskDispatcher
import app.prefs.ResoWithState
import com.brabetra.gmh.ui.resoqs.ResolutionQsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A tile row's switch changed: [item]'s resolution leaves (or rejoins) the tile's disabled list. */
@Suppress("UNCHECKED_CAST")
internal fun ResolutionQsActivity.onChecked(item: ResoWithState, checked: Boolean) {
    val vm = viewModel
    vm.viewModelScope.launch(block = TaskDispatcher(vm, item.reso.toString(), !checked, null, 2) as suspend CoroutineScope.() -> Unit)
}
