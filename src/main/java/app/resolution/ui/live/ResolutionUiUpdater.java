package app.resolution.ui.live;

import android.view.View;

import com.brabetra.gmh.R;
import com.brabetra.gmh.databinding.ActivityResoSwitcherBinding;
import com.brabetra.gmh.ui._core.views.widget.GmhRadioButton;
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity;

import app.util2.DisplayUtilsKt;

import java.util.List;

import kotlin.Unit;

import app.model.resolution.Resolution;

import app.prefs.QuickSettingsShortcutAction;
import app.prefs.ResoWithState;
import app.resolution.ui.ObserveReposCoroutine;
import app.resolution.ui.ResoQsUiState;
import app.resolution.ui.ResoSwitcherUiState;
import app.resolution.ui.ResolutionClickListener2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Variant 0 starts the two observers of ObserveReposCoroutine. Variant 1 rebuilds the resolution
 * radio group from ResoSwitcherUiState. Variant 2 applies ResoQsUiState to the tile switch.
 */
public final class ResolutionUiUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final ResolutionSwitcherActivity activity;
    public Object state;

    /**
     * This overload always produces variant 0.
     */
    public ResolutionUiUpdater(ResolutionSwitcherActivity switcherActivity, kotlin.coroutines.Continuation continuation) {
        this(switcherActivity, continuation, 0);
    }

    public ResolutionUiUpdater(ResolutionSwitcherActivity switcherActivity, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.activity = switcherActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResolutionUiUpdater updater = (ResolutionUiUpdater) create(obj, (kotlin.coroutines.Continuation) obj2);
        return updater.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object state, kotlin.coroutines.Continuation completion) {
        ResolutionUiUpdater updater = new ResolutionUiUpdater(this.activity, completion, this.variant);
        updater.state = state;
        return updater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        kotlin.ResultKt.throwOnFailure(result);
        switch (this.variant) {
            case 0:
                // Both observers are launched in the scope passed in, so they live and end with it.
                new ObserveReposCoroutine(this.activity).launchAll((CoroutineScope) this.state);
                return unit;

            case 1: {
                ResoSwitcherUiState uiState = (ResoSwitcherUiState) this.state;
                // With no current resolution, nothing is changed and the existing buttons stay as
                // they are.
                if (uiState.currentResolution == null) {
                    return unit;
                }
                ActivityResoSwitcherBinding binding = binding();
                // All buttons are removed and rebuilt on each state, so only the new state's
                // entries remain.
                binding.radioGroup.removeAllViews();
                Resolution current = uiState.currentResolution;
                // Buttons are added in list order.
                for (ResoWithState reso : (List<ResoWithState>) uiState.resolutionList) {
                    GmhRadioButton radioButton = new GmhRadioButton(this.activity);
                    // 17 is Gravity.CENTER, which is CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1.
                    radioButton.setGravity(17);
                    // A unique id per button lets the RadioGroup track which one is checked.
                    radioButton.setId(View.generateViewId());
                    Resolution resolution = reso.reso;
                    // Only height and width are compared; other Resolution fields do not
                    // affect which button is checked.
                    radioButton.setChecked(resolution.height == current.height && resolution.width == current.width);
                    radioButton.setText(DisplayUtilsKt.createResolutionLabel(reso.reso));
                    // Each listener captures the state from when the buttons were built, not a
                    // later one.
                    radioButton.setOnClickListener(new ResolutionClickListener2(this.activity, reso, uiState));
                    binding.radioGroup.addView(radioButton);
                }
                return unit;
            }

            default: {
                ResoQsUiState uiState = (ResoQsUiState) this.state;
                ActivityResoSwitcherBinding binding = binding();
                binding.switchItem.setChecked(uiState.enabled);
                // SHOW_CHOICES selects the sh_ch summary; every other action shows sw_im.
                binding.switchItem.setSummary(this.activity.getString(
                        uiState.qsShortcutAction == QuickSettingsShortcutAction.SHOW_CHOICES ? R.string.sh_ch : R.string.sw_im));
                return unit;
            }
        }
    }

    /** The activity's binding; an unset binding throws instead of skipping the update. */
    private ActivityResoSwitcherBinding binding() {
        ActivityResoSwitcherBinding binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }
}
