/*
 * Toolbar suggestion action that opens a confirmation dialog for resetting the system whitelist on
 * DozeWhiteActivity. The view and action it receives are only checked for null.
 */
package app.doze2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.autopsm.AutoPsmDialogListener;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity;

public final class DozeWhiteResetDialogListener implements s7.a_2 {

    public final DozeWhiteActivity activity;

    public DozeWhiteResetDialogListener(DozeWhiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void P(View _view, s7.b_2 _action) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_view, "<unused var>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_action, "<unused var>");
        Context ctx = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        String title = ctx.getString(R.string.reset_sys_whitelist);
        builder.setTitle(title);
        String continueText = ctx.getString(R.string.oui_des_common_continue);
        // Continue delegates to AutoPsmDialogListener with code 3 and this context.
        builder.setPositiveButton(
                continueText,
                new AutoPsmDialogListener(3, ctx)
        );
        String cancelText = ctx.getString(R.string.oui_des_common_cancel);
        // A null listener means Cancel only closes the dialog.
        builder.setNegativeButton(cancelText, null);
        // Each call builds and shows a new dialog.
        builder.create().show();
    }
}
