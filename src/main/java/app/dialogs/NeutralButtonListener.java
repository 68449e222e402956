package app.dialogs;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import app.rates.TestDialogFragment;

import kotlin.Pair;

/**
 * Kind 9: the neutral button of a TestDialogFragment. It sends the dialog name and the NEUTRAL
 * button to the screen that opened it, under the dialog's subtitle, then dismisses the dialog.
 */
public final class NeutralButtonListener implements View.OnClickListener {
    public final int kind;
    public final TestDialogFragment dialogFragment;
    public final DialogInterface dialog;

    public NeutralButtonListener(int kind, TestDialogFragment dialogFragment, DialogInterface dialog) {
        if (kind != 9) {
            throw new IllegalArgumentException("NeutralButtonListener kind " + kind);
        }
        this.kind = kind;
        this.dialogFragment = dialogFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String requestKey = dialogFragment.getSubtitle();
        if (requestKey != null) {
            FragmentKt.setFragmentResult(dialogFragment, requestKey,
                    BundleKt.bundleOf(new Pair("whichDialog", dialogFragment.whichDialog), new Pair("button", "NEUTRAL")));
        }
        dialog.dismiss();
    }
}
