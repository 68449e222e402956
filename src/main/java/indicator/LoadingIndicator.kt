package indicator

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether a display-profile load is running, for screens that show a loading indicator. */
object LoadingIndicator {
    private val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    @JvmStatic
    fun setLoading(value: Boolean) {
        loading.value = value
    }
}
