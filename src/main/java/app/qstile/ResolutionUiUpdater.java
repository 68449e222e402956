/*
 * Two-mode coroutine body for the resolution quick-settings screen. Mode 0, chosen by the
 * Continuation-first constructor, receives a CoroutineScope and launches two ResolutionQsLambda
 * children. Mode 1 receives a ResolutionQsUiState and mirrors it into the activity: on Samsung
 * devices it sets the setting switch to enabled, then checks the radio button for the shortcut
 * action and calls updateChoiceViews. create rebuilds an instance of the same mode and stores the
 * value in argument; invoke chains create and invokeSuspend, so each state is applied on its own
 * instance.
 */
package app.qstile;

import android.widget.LinearLayout;

import com.brabetra.gmh.databinding.ActivityResoQsBinding;

import com.brabetra.gmh.ui._core.views.widget.GmhRadioButton;
import com.brabetra.gmh.ui.resoqs.ResolutionQsActivity;

import dev.oneuiproject.oneui.widget.SwitchItemView;

import app.battery2.DeviceFlags;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ResolutionUiUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0: starts the activity's collectors, 1: applies a UI state to the activity
    public final int mode;
    /**
     * The value passed to create, cast by invokeSuspend according to mode; a mismatched type
     * throws ClassCastException.
     */
    public Object argument;
    public final ResolutionQsActivity activity;

    /**
     * Activity-first argument order selects mode 1, the state applier.
     */
    public ResolutionUiUpdater(ResolutionQsActivity resolutionQsActivity, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.activity = resolutionQsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Both branches feed Unit to invokeSuspend, so throwOnFailure there sees a
                // successful value.
                return ((ResolutionUiUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ResolutionUiUpdater) create((ResolutionQsUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Picking the constructor with the same argument order is what preserves the mode in the
        // copy.
        switch (this.mode) {
            case 0:
                ResolutionUiUpdater resolutionUiUpdater = new ResolutionUiUpdater(continuation, this.activity);
                resolutionUiUpdater.argument = obj;
                return resolutionUiUpdater;
            default:
                ResolutionUiUpdater resolutionUiUpdater2 = new ResolutionUiUpdater(this.activity, continuation);
                resolutionUiUpdater2.argument = obj;
                return resolutionUiUpdater2;
        }
    }

    /**
     * Continuation-first argument order selects mode 0, the collector launcher.
     */
    public ResolutionUiUpdater(Continuation continuation, ResolutionQsActivity resolutionQsActivity) {
        super(2, continuation);
        this.mode = 0;
        this.activity = resolutionQsActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                CoroutineScope scope = (CoroutineScope) this.argument;
                ResultKt.throwOnFailure(obj);
                ResolutionQsActivity resolutionQsActivity;
                // The assignment inside the argument captures the activity for the second launch;
                // both children run concurrently in the scope and neither is awaited.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResolutionQsLambda(resolutionQsActivity = this.activity, null, 0));
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResolutionQsLambda(resolutionQsActivity, null, 1));
                return Unit.INSTANCE;
            default:
                ResolutionQsUiState resolutionQsUiState = (ResolutionQsUiState) this.argument;
                ResultKt.throwOnFailure(obj);
                // The enabled flag is applied only when DeviceFlags.isSamsungDevice is set;
                // otherwise that field of the state is not used here.
                boolean isSamsungDevice = DeviceFlags.isSamsungDevice;
                ResolutionQsActivity resolutionQsActivity2 = this.activity;
                if (isSamsungDevice) {
                    LinearLayout linearLayout = resolutionQsActivity2.settingItem;
                    // settingItem is declared as a LinearLayout; if it is not actually a
                    // SwitchItemView the switch update is skipped without error.
                    SwitchItemView switchItemView = linearLayout instanceof SwitchItemView ? (SwitchItemView) linearLayout : null;
                    if (switchItemView != null) {
                        switchItemView.setChecked(resolutionQsUiState.enabled);
                    }
                }
                // Branches on the enum's declaration order: ordinal 0 checks rbSwImm and passes
                // true to updateChoiceViews, ordinal 1 checks choicesRadioButton and passes false.
                // Reordering the enum constants changes this mapping, and any ordinal above 1
                // throws NoWhenBranchMatchedException.
                switch (resolutionQsUiState.shortcut.ordinal()) {
                    case 0:
                        ActivityResoQsBinding resolutionBinding = resolutionQsActivity2.binding;
                        // A binding that has not yet been assigned throws
                        // UninitializedPropertyAccessException instead of a NullPointerException.
                        if (resolutionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((GmhRadioButton) resolutionBinding.rbSwImm).setChecked(true);
                        ResolutionQsActivity.updateChoiceViews(resolutionQsActivity2, true);
                        return Unit.INSTANCE;
                    case 1:
                        ActivityResoQsBinding resolutionBinding2 = resolutionQsActivity2.binding;
                        // Same uninitialized-binding guard as the ordinal 0 branch.
                        if (resolutionBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((GmhRadioButton) resolutionBinding2.choicesRadioButton).setChecked(true);
                        ResolutionQsActivity.updateChoiceViews(resolutionQsActivity2, false);
                        return Unit.INSTANCE;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
        }
    }
}
