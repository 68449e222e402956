/*
 * Callback that takes a Boolean. False turns the screen's switch bar off, and true starts saving
 * the profile through the activity's view model.
 */
package telvatec;

import app.binding.KmsBinding;

import com.brabetra.gmh.ui.kms.KeepModeActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class KeepModeSwitchHandler implements Function1 {

    public final KeepModeActivity activity;
    public final boolean enabled;

    public KeepModeSwitchHandler(KeepModeActivity keepModeActivity, boolean z) {
        this.activity = keepModeActivity;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; anything else fails the cast or the unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        KeepModeActivity activity = this.activity;
        if (!booleanValue) {
            KmsBinding binding = activity.binding;
            if (binding != null) {
                binding.toolbar.getSwitchBar().setChecked(false);
                return Unit.INSTANCE;
            }
            // If binding was never assigned, this throws UninitializedPropertyAccessException
            // naming it, so the throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int i = KeepModeActivity.classInit;
        PowerSavingViewModel viewModel = activity.getViewModel();
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        // It uses the enabled flag fixed at construction, not the callback argument.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileSaveCoroutine(viewModel, this.enabled, null, 0));
        return Unit.INSTANCE;
    }
}
