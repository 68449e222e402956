package listeners;

import android.content.DialogInterface;

/** A dialog button that only dismisses the dialog; kind tells the callers apart. */
public final class DismissAction implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
