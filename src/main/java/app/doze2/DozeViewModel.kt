package app.doze2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DozeViewModel : ViewModel() {
    /**
     * Starts as an empty list until something writes to it.
     */
    val _items = MutableStateFlow<List<AppPoweredInfo>>(emptyList())
    val items = _items.asStateFlow()
}
