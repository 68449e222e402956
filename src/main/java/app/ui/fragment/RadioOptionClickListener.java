/*
 * Click handler for a button of the reset dialog. It reads which radio option is checked and, for
 * a known option, starts a reset in the mods view model and closes the dialog. Each option
 * launches a SuspendTask on the view model's scope with its own ResetStep, then calls the
 * fragment's resetMods. Only the first option also starts a MultiStepCoroutine on the dialog's
 * lifecycle scope, tied to the clicked button. If no matching option is checked, a toast is shown
 * and the dialog stays open.
 */
package app.ui.fragment;

import kotlin.Lazy;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.background.MultiStepCoroutine;
import actions.live.SuspendTask;
import app.battery2.ToastMaker;
import app.ui.hierarchy.ResetStep;


import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.widget.RadioItemView;
import dev.oneuiproject.oneui.widget.RadioItemViewGroup;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import ui.widget.ComponentSettings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RadioOptionClickListener implements View.OnClickListener {
    public final ComponentSettings $binding;
    public final Button $this_setOnClickListener;
    public final AlertDialog $this_showWithCustomDismiss;
    public final ResetDialogFragment this$0;

    public RadioOptionClickListener(ComponentSettings componentSettings, ResetDialogFragment resetDialogFragment, AlertDialog dialog, Button button) {
        this.$binding = componentSettings;
        this.this$0 = resetDialogFragment;
        this.$this_showWithCustomDismiss = dialog;
        this.$this_setOnClickListener = button;
    }

    @Override
    public final void onClick(View view) {
        Lazy appStateHolder;
        ModsViewModel modsViewModel;
        ResetStep resetStep;
        // Options are matched in the order first, third, fourth, second, and each maps to its own
        // step and task code: first gives ResetStep(3) with 10, third gives 4 with 12, fourth
        // gives 5 with 13, and second gives 6 with 11.
        int checkedRadioButtonId = ((RadioItemViewGroup) this.$binding.radioGroup).getCheckedRadioButtonId();
        RadioItemView firstOption = (RadioItemView) this.$binding.firstOption;
        AlertDialog dialog = this.$this_showWithCustomDismiss;
        View anchorButton = this.$this_setOnClickListener;
        if (checkedRadioButtonId == firstOption.getId()) {
            // The lazy view model is read only inside a matched branch, so a click with nothing
            // chosen does not touch it.
            appStateHolder = this.this$0.viewModelLazy;
            modsViewModel = (ModsViewModel) appStateHolder.getValue();
            resetStep = new ResetStep(3);
            BuildersKt.launch(ViewModelKt.getViewModelScope(modsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(modsViewModel, resetStep, null, 10));
            this.this$0.resetMods();
            // The clicked button is passed to MultiStepCoroutine, which runs on the dialog's
            // lifecycle scope rather than the view model's.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiStepCoroutine(6, null, anchorButton));
        } else if (checkedRadioButtonId == ((RadioItemView) this.$binding.thirdOption).getId()) {
            appStateHolder = this.this$0.viewModelLazy;
            modsViewModel = (ModsViewModel) appStateHolder.getValue();
            resetStep = new ResetStep(4);
            BuildersKt.launch(ViewModelKt.getViewModelScope(modsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(modsViewModel, resetStep, null, 12));
            this.this$0.resetMods();
        } else if (checkedRadioButtonId == ((RadioItemView) this.$binding.fourthOption).getId()) {
            appStateHolder = this.this$0.viewModelLazy;
            modsViewModel = (ModsViewModel) appStateHolder.getValue();
            resetStep = new ResetStep(5);
            BuildersKt.launch(ViewModelKt.getViewModelScope(modsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(modsViewModel, resetStep, null, 13));
            this.this$0.resetMods();
        } else if (checkedRadioButtonId == ((RadioItemView) this.$binding.secondOption).getId()) {
            appStateHolder = this.this$0.viewModelLazy;
            modsViewModel = (ModsViewModel) appStateHolder.getValue();
            resetStep = new ResetStep(6);
            BuildersKt.launch(ViewModelKt.getViewModelScope(modsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(modsViewModel, resetStep, null, 11));
            this.this$0.resetMods();
        } else {
            // Reached when the checked id matches none of the four options. The early return skips
            // dismiss, which leaves the dialog open.
            ResetDialogFragment resetDialogFragment = this.this$0;
            Context context = resetDialogFragment.requireContext();
            // The message text is resolved from the button's context, while the toast is built
            // with the fragment's context.
            String string = anchorButton.getContext().getString(R.string.no_option_is_selected);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

            ToastMaker.make(context, string, 0).show();
            return;
        }
        // Only the four matched branches reach this line.
        dialog.dismiss();
    }
}
