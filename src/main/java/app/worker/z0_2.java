package app.worker;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

/** Short names for the lifecycle (e) and view-model (g) coroutine scopes. */
public final class z0_2 {
    private z0_2() {
    }

    public static LifecycleCoroutineScope e(LifecycleOwner owner) {
        return LifecycleKt.lifecycleScope(owner);
    }

    public static CoroutineScope g(ViewModel viewModel) {
        return LifecycleKt.viewModelScope(viewModel);
    }
}
