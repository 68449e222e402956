package app.ui.autopsm;

import android.content.Context;
import android.content.DialogInterface;

import app.profiles.live.ClickHandler;

/**
 * A dialog button's listener; the selector picks what the button does. Selector 3 (the doze
 * whitelist's reset dialog, context a DozeWhiteActivity) is the reset click, ClickHandler mode 5.
 */
public final class AutoPsmDialogListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final Context context;

    public AutoPsmDialogListener(int selector, Context context) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (selector != 3) {
            throw new IllegalStateException("Unknown selector " + selector);
        }
        new ClickHandler(5, context).onClick(null);
    }
}
