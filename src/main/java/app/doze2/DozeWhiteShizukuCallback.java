/*
 * Callbacks that alert the user on DozeWhiteActivity when service access is gone. The string
 * resource chosen depends on the mode. Mode 0 handles a lost binder. Mode 1 handles a device that
 * is neither rooted nor supported.
 */
package app.doze2;

import android.os.IBinder;
import android.view.View;

import app.battery2.RootShell;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity;

import dev.oneuiproject.oneui.layout.ToolbarLayout;

import kotlin.Unit;

public final class DozeWhiteShizukuCallback implements kotlin.jvm.functions.Function1 {

    public final DozeWhiteActivity activity;
    public final int mode;

    public DozeWhiteShizukuCallback(DozeWhiteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0:
                IBinder binder0 = (IBinder) p1;
                // Only a null binder triggers the message; a live binder does nothing.
                if (binder0 == null) {
                    final DozeWhiteActivity activity0 = activity;
                    String message0 = activity0.getString(R.string.shizuku_binder_lost);
                    // When the binding has no toolbar layout, the activity's content view is
                    // passed to t8.l_2.g instead, so the message always has a view to use.
                    View toolbar0 = (ToolbarLayout) activity0.binding.toolbarLayout;
                    t8.l_2.g(
                            toolbar0 == null
                                    ? activity0.findViewById(android.R.id.content)
                                    : toolbar0,
                            message0,
                            0,
                            0
                    ).j();
                    java.util.Objects.requireNonNull(activity0);
                }
                return Unit.INSTANCE;
            default:
                boolean isSupported1 = ((Boolean) p1).booleanValue();
                final DozeWhiteActivity activity1 = activity;
                // getClass() throws a NullPointerException here if permissionRequester is null.
                activity1.permissionRequester.getClass();
                // Root access or a true value keeps mode 1 silent. Only an unrooted, unsupported
                // device gets the permission-lost message, built the same way as in mode 0.
                if (!RootShell.isRooted() && !isSupported1) {
                    String message1 = activity1.getString(R.string.shizuku_perm_lost);
                    View toolbar1 = (ToolbarLayout) activity1.binding.toolbarLayout;
                    t8.l_2.g(toolbar1 == null ? activity1.findViewById(android.R.id.content) : toolbar1, message1, 0, 0).j();
                    java.util.Objects.requireNonNull(activity1);
                }
                return Unit.INSTANCE;
        }
    }
}
