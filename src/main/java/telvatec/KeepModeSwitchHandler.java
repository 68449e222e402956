package telvatec;

import app.binding.KmsBinding;

import com.brabetra.gmh.ui.kms.KeepModeActivity;

import coroutinebuilders.BuildersKt;

import functions.Function1;

import intrinsics.Intrinsics;

import kotlin.Unit;

import app.worker.LifecycleKt;

/**
 * Takes a Boolean. False unchecks the switch bar. True saves using the enabled value captured at
 * construction, not the argument.
 */
public final class KeepModeSwitchHandler implements Function1 {

    public final KeepModeActivity activity;
    public final boolean enabled;

    public KeepModeSwitchHandler(KeepModeActivity keepModeActivity, boolean z) {
        this.activity = keepModeActivity;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        KeepModeActivity activity = this.activity;
        if (!booleanValue) {
            KmsBinding binding = activity.binding;
            if (binding != null) {
                binding.toolbar.getSwitchBar().setChecked(false);
                return Unit.INSTANCE;
            }
            // Reached only when binding was never set. This call throws, so the throw after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int i = KeepModeActivity.classInit;
        PowerSavingViewModel viewModel = (PowerSavingViewModel) activity.viewModel.getValue();
        // Mask 3 marks the two null arguments as defaults.
        BuildersKt.launch(LifecycleKt.lifecycleScope(viewModel), null, null, new ProfileSaveCoroutine(viewModel, this.enabled, null, 0), 3);
        return Unit.INSTANCE;
    }
}
