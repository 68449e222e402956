/*
 * Sends a dialog button press back to the host fragment through the fragment result API and then
 * dismisses the dialog. The result key is the host's tag, and the bundle carries the dialog name
 * and the button. which 0 reports POSITIVE and any other value reports NEGATIVE; the button
 * argument the system passes is not consulted.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import kotlin.Pair;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final DialogContentFragment host;

    public DialogButtonListener(DialogContentFragment host, int which) {
        this.host = host;
        this.which = which;
    }

    public final int which;

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        switch (this.which) {
            case 0: {
                String requestKey = host.tag;
                // With no tag, no result is sent, but the dialog is still dismissed.
                if (requestKey != null) {
                    String whichDialogName = host.whichDialog;
                    FragmentKt.setFragmentResult(
                            host, requestKey,
                            BundleKt.bundleOf(
                                    new Pair("whichDialog", whichDialogName),
                                    new Pair("button", "POSITIVE")));
                }
                dialog.dismiss();
                break;
            }
            default: {
                String requestKey = host.tag;
                if (requestKey != null) {
                    String whichDialogName = host.whichDialog;
                    FragmentKt.setFragmentResult(
                            host, requestKey,
                            BundleKt.bundleOf(
                                    new Pair("whichDialog", whichDialogName),
                                    new Pair("button", "NEGATIVE")));
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
