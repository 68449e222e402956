package app.resolution.ui.live;

import android.content.DialogInterface;
import android.view.View;

import app.model.resolution.Resolution;
import app.prefs.ResoWithState;
import app.resolution.ui.ResoSwitcherUiState;

import com.brabetra.gmh.databinding.ActivityResoSwitcherBinding;
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity;

/**
 * Dialog choice handler that enables the apply button only when the picked resolution differs
 * from the current one.
 */
public final class ResolutionDialogListener implements DialogInterface.OnClickListener {
    public final ResolutionSwitcherActivity activity;
    public final ResoWithState resolution;
    public final ResoSwitcherUiState state;

    public ResolutionDialogListener(ResolutionSwitcherActivity activity, ResoWithState resolution, ResoSwitcherUiState uiState) {
        this.activity = activity;
        this.resolution = resolution;
        this.state = uiState;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActivityResoSwitcherBinding activityBinding = activity.binding;
        // An unset binding throws instead of skipping the update.
        if (activityBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View button = activityBinding.btnApplyReso;
        Resolution reso = resolution.reso;
        Resolution current = state.currentResolution;
        // currentResolution must be non-null here. For example, picking the current height and
        // width disables the button.
        button.setEnabled(!(reso.height == current.height && reso.width == current.width));
    }
}
