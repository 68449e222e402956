/*
 * Three coroutine bodies for ResolutionSwitcherActivity, selected by variant. Variant 0 runs in a
 * CoroutineScope and launches two ObserveReposCoroutine jobs, with variants 0 and 1, as its
 * children. Variant 1 receives a ResoSwitcherUiState and rebuilds the radio group with one button
 * per resolution. Any other variant receives a ResoQsUiState and updates the switch item's checked
 * state and summary. invoke always goes through create, so each call gets a fresh instance whose
 * state field holds the incoming value.
 */
package app.resolution.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui._core.views.widget.GmhRadioButton;
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity;

import dev.oneuiproject.oneui.widget.SwitchItemView;

import app.util2.DisplayUtilsKt;

import java.util.List;

import kotlin.Unit;

import app.model.resolution.Resolution;

import app.prefs.QuickSettingsShortcutAction;
import app.prefs.ResoWithState;

import ui.widget.ComponentSettings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class ResolutionUiUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 launches the observers, 1 draws the switcher state and every other value draws the
     * quick-settings state; create keeps 0 and 1 and maps every value above 1 to 2.
     */
    public final int variant;
    public final ResolutionSwitcherActivity activity;
    /**
     * Set by create to the first invoke argument, which is a CoroutineScope, a ResoSwitcherUiState
     * or a ResoQsUiState depending on variant; invokeSuspend casts it to match.
     */
    public Object state;

    /**
     * Shorthand for variant 0.
     */
    public ResolutionUiUpdater(ResolutionSwitcherActivity switcherActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.activity = switcherActivity;
    }

    public ResolutionUiUpdater(ResolutionSwitcherActivity switcherActivity, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.activity = switcherActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
                    // A new instance per call keeps the state of one invocation separate from
                    // every other.
                    ResolutionUiUpdater updater = (ResolutionUiUpdater) create(coroutineScope, continuation);
                    return updater.invokeSuspend(Unit.INSTANCE);
            case 1:
                ResoSwitcherUiState switcherUiState = (ResoSwitcherUiState) obj;
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj2;
                ResolutionUiUpdater updater2 = (ResolutionUiUpdater) create(switcherUiState, continuation2);
                return updater2.invokeSuspend(Unit.INSTANCE);

            default:
                ResoQsUiState qsUiState = (ResoQsUiState) obj;
                kotlin.coroutines.Continuation continuation3 = (kotlin.coroutines.Continuation) obj2;
                ResolutionUiUpdater updater3 = (ResolutionUiUpdater) create(qsUiState, continuation3);
                return updater3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object state, kotlin.coroutines.Continuation completion) {
        switch (this.variant) {
            case 0:
                ResolutionUiUpdater updater = new ResolutionUiUpdater(this.activity, completion);
                updater.state = state;
                return updater;
            case 1:
                ResolutionUiUpdater updater2 = new ResolutionUiUpdater(this.activity, completion, 1);
                updater2.state = state;
                return updater2;

            default:

                ResolutionUiUpdater updater3 = new ResolutionUiUpdater(this.activity, completion, 2);
                updater3.state = state;
                return updater3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.state;
                kotlin.ResultKt.throwOnFailure(result);
                // Both jobs are children of the given scope and are cancelled together with it;
                // EmptyCoroutineContext adds nothing to the scope's own context.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveReposCoroutine(this.activity, null, 0));
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveReposCoroutine(this.activity, null, 1));
                return unit;

            case 1:
                ResoSwitcherUiState uiState = (ResoSwitcherUiState) this.state;
                kotlin.ResultKt.throwOnFailure(result);
                // With no current resolution nothing is drawn, and the buttons already shown stay
                // in place because the clearing below is skipped.
                if (uiState.currentResolution == null) {
                    return unit;
                }

                ComponentSettings componentSettings = this.activity.binding;
                if (componentSettings != null) {
                    ((RadioGroup) componentSettings.radioGroup).removeAllViews();
                    ResolutionSwitcherActivity resolutionSwitcherActivity = this.activity;
                    // Buttons are rebuilt from scratch for each state: all views are removed
                    // first, then one button is added per ResoWithState in list order, so a
                    // three-entry list gives three buttons.
                    for (ResoWithState reso : (List<ResoWithState>) uiState.resolutionList) {
                        GmhRadioButton radioButton = new GmhRadioButton(resolutionSwitcherActivity, null, 6);
                        // Gravity 17 is Gravity.CENTER, that is CENTER_HORIZONTAL (1) combined
                        // with CENTER_VERTICAL (16).
                        radioButton.setGravity(17);
                        // A generated id lets RadioGroup track the checked button, which
                        // ResolutionClickListener reads back through getCheckedRadioButtonId.
                        radioButton.setId(View.generateViewId());
                        Resolution resolution = reso.reso;
                        Resolution current = uiState.currentResolution;
                        // Checked only when both width and height match the current resolution; no
                        // other field is compared.
                        radioButton.setChecked(resolution.height == current.height && resolution.width == current.width);

                        // ResolutionClickListener later reads this label back and parses its
                        // second line, so the label format must keep the resolution text there.
                        radioButton.setText(DisplayUtilsKt.createResolutionLabel(reso.reso));
                        // Each button gets its own listener, which holds that entry and the whole
                        // state.
                        radioButton.setOnClickListener(new ResolutionClickListener2(resolutionSwitcherActivity, reso, uiState));

                        ComponentSettings componentSettings2 = this.activity.binding;
                        if (componentSettings2 != null) {
                            ((RadioGroup) componentSettings2.radioGroup).addView(radioButton);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return unit;
                }
                // A missing binding throws instead of silently skipping the redraw.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;

            default:
                ResoQsUiState uiState2 = (ResoQsUiState) this.state;
                kotlin.ResultKt.throwOnFailure(result);
                // The switch's checked state follows enabled on every emission.
                ComponentSettings componentSettings3 = this.activity.binding;
                if (componentSettings3 != null) {
                    ((SwitchItemView) componentSettings3.switchItem).setChecked(uiState2.enabled);
                    // The summary depends on the shortcut action: SHOW_CHOICES uses R.string.sh_ch
                    // and any other action uses R.string.sw_im.
                    if (uiState2.qsShortcutAction== QuickSettingsShortcutAction.SHOW_CHOICES) {
                        ComponentSettings componentSettings4 = this.activity.binding;
                        if (componentSettings4 != null) {
                            ((SwitchItemView) componentSettings4.switchItem).setSummary(this.activity.getString(R.string.sh_ch));
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ComponentSettings componentSettings5 = this.activity.binding;
                        if (componentSettings5 != null) {
                            ((SwitchItemView) componentSettings5.switchItem).setSummary(this.activity.getString(R.string.sw_im));
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return unit;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }

    }
}
