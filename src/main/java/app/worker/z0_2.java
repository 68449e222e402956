package app.worker;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

/** Short names for the lifecycle (e) and view-model (g) coroutine scopes, and repeatOnLifecycle (h). */
public final class z0_2 {
    private z0_2() {
    }

    public static LifecycleCoroutineScope e(LifecycleOwner owner) {
        return LifecycleKt.lifecycleScope(owner);
    }

    public static CoroutineScope g(ViewModel viewModel) {
        return LifecycleKt.viewModelScope(viewModel);
    }

    /** Runs block each time lifecycle reaches state, until it is destroyed (repeatOnLifecycle). */
    @SuppressWarnings("unchecked")
    public static Object h(androidx.lifecycle.Lifecycle lifecycle, androidx.lifecycle.Lifecycle.State state,
                           kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return androidx.lifecycle.RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, state, block, continuation);
    }
}
