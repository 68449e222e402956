/*
 * Wires dialog buttons once the AlertDialog is shown, when getButton can return them. Kind 0
 * attaches input-dialog handlers for a TestDialogFragment and delays a UiActionRunnable on the
 * input field. Any other kind attaches a RadioOptionClickListener to a ResetDialogFragment's
 * positive button. The owner and binding fields swap roles between the two kinds.
 */
package app.rates;

import app.rates.live.DialogClickHandler;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.dialogs.NeutralButtonListener;
import app.tasks.DialogBinding;
import app.ui.tasks.live.UiActionRunnable;
import app.ui.fragment.RadioOptionClickListener;
import app.ui.fragment.ResetDialogFragment;
import ui.widget.ComponentSettings;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Object owner;
    public final int kind;
    public final Object binding;

    public DialogShowListener(androidx.appcompat.app.AlertDialog dialogHost, Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.dialog = dialogHost;
        this.owner = obj;
        this.binding = obj2;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                TestDialogFragment dialogFragment = (TestDialogFragment) this.owner;
                DialogBinding dialogInputBinding = (DialogBinding) this.binding;
                androidx.appcompat.app.AlertDialog dialogHost = this.dialog;
                // -1 is the positive button; a View listener set on it replaces the dialog's own
                // handler, so the dialog no longer dismisses on its own when the button is
                // pressed.
                dialogHost.getButton(-1).setOnClickListener(new DialogClickHandler(dialogInputBinding, dialogFragment, dialogInterface, 0));
                // -3 is the neutral button; it is wired only when getShowNeutral() is exactly
                // TRUE, so null or false keeps the default behaviour.
                if (kotlin.jvm.internal.Intrinsics.areEqual(dialogFragment.getShowNeutral(), Boolean.TRUE)) {
                    dialogHost.getButton(-3).setOnClickListener(new NeutralButtonListener(9, dialogFragment, dialogInterface));
                }
                View inputField = (EditText) dialogInputBinding.input;
                // Runs on the input field's message queue 200 ms after the dialog is shown.
                inputField.postDelayed(new UiActionRunnable(0, inputField), 200L);
                return;
            }
            default: {
                ComponentSettings componentSettings = (ComponentSettings) this.owner;
                ResetDialogFragment resetDialogFragment = (ResetDialogFragment) this.binding;
                androidx.appcompat.app.AlertDialog dialogHost = this.dialog;
                Button positiveButton = dialogHost.getButton(-1);
                // The button itself is handed to the listener along with the dialog and fragment.
                positiveButton.setOnClickListener(new RadioOptionClickListener(componentSettings, resetDialogFragment, dialogHost, positiveButton));
                return;
            }
        }
    }

}
