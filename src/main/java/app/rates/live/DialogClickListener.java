package app.rates.live;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.binding.RadioDialogBinding;
import app.filter.FilterAppsContinuation;
import app.perapp.PerAppFilterDialog;
import app.perapp.PerAppViewModel;
import app.prefs.DisplayInfoKey;
import app.prefs.ResetMode;
import app.rates.TestDialogFragment;
import app.tasks.DialogBinding;
import strings.Strings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The dialog buttons of the merged app.rates.DialogClickListener that the app builds, chosen by
 * kind: 0 the test dialog's apply button (owner its DialogBinding, payload the
 * TestDialogFragment), any other kind (1) the per-app filter dialog's OK button (owner its
 * RadioDialogBinding, payload the PerAppFilterDialog).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DialogClickListener(int kind, Object firstObject, Object secondObject) {
        this.kind = kind;
        this.owner = firstObject;
        this.payload = secondObject;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.kind == 0) {
            TestDialogFragment dialogFragment = (TestDialogFragment) this.payload;
            DialogBinding dialogInputBinding = (DialogBinding) this.owner;
            // Only non-empty input is passed on, together with whichDialog and button POSITIVE,
            // under the fragment's requestKey.
            if (((EditText) dialogInputBinding.input).getText().toString().length() > 0) {
                String value = dialogFragment.getSubtitle();
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                androidx.fragment.app.FragmentKt.setFragmentResult(dialogFragment, value, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("whichDialog", dialogFragment.whichDialog), new kotlin.Pair("button", "POSITIVE"), new kotlin.Pair("0X1", ((EditText) dialogInputBinding.input).getText().toString())));
            } else {
                androidx.appcompat.app.AppCompatActivity dialogHost = (androidx.appcompat.app.AppCompatActivity) dialogFragment.requireActivity();
                Strings.decode(-122921944146519L);
                String m2 = Strings.decode(-122883289440855L);
                // The resource is looked up by name at runtime. An unknown name gives identifier
                // 0, and getString then throws Resources.NotFoundException.
                String string = dialogHost.getString(dialogHost.getResources().getIdentifier(m2, Strings.decode(-122853224669783L), dialogHost.getPackageName()));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                app.ui.snackbar.Snackbars.snackbar(dialogHost.findViewById(android.R.id.content), string, -1, -1).show();
            }
            return;
        }
        PerAppFilterDialog perAppFilterDialog = (PerAppFilterDialog) this.payload;
        RadioDialogBinding radioDialogBinding = (RadioDialogBinding) this.owner;
        // Anything other than the default or custom button, including no selection, yields
        // ResetMode.ALL. For sorting, anything but the name button sorts by refresh rate.
        ResetMode filterMode = radioDialogBinding.filterGroup.getCheckedRadioButtonId() == radioDialogBinding.filterDefaultButton.getId() ? ResetMode.DEFAULT : radioDialogBinding.filterGroup.getCheckedRadioButtonId() == radioDialogBinding.filterCustomButton.getId() ? ResetMode.CUSTOM : ResetMode.ALL;
        DisplayInfoKey sortKey = radioDialogBinding.sortGroup.getCheckedRadioButtonId() == radioDialogBinding.sortByNameButton.getId() ? DisplayInfoKey.NAME : DisplayInfoKey.REFRESH_RATE;
        // The dialog's activityViewModels() instance: the activity already holds it.
        PerAppViewModel perAppViewModel = new ViewModelProvider(perAppFilterDialog.requireActivity()).get(PerAppViewModel.class);
        boolean bl = radioDialogBinding.firstSwitchItem.isChecked();
        boolean bl2 = radioDialogBinding.secondSwitchItem.isChecked();
        // Both switch states are read now, when the button is clicked, and passed on as fixed
        // values.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(perAppViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterAppsContinuation(perAppViewModel, bl, bl2, filterMode, sortKey, null));
    }
}
