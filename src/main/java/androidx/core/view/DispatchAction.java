/*
 * Packs one of three callbacks into a single Function1, chosen by kind, with two captured objects,
 * target and arg, whose types depend on kind. Kind 0 inserts a WorkSpecTag through a WorkTagDao's
 * cache on the connection passed in. Kind 1 takes an access-check result for PerAppActivity, shows
 * an access dialog when access is denied, and always forwards the result to the listener. Any
 * other kind passes a visibility flag on to ComposableTitleViewHolder.e.
 */
package androidx.core.view;

import android.os.Bundle;

import androidx.picker.features.composable.title.ComposableTitleViewHolder;

import a0.BundleUtils;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.perapp.PerAppActivity;

import app.dialog.DialogContentFragment;

import i3.TitleHost;

import ib.DialogContents;

import kotlin.Unit;

import o4.DbConnection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.perapp.PerAppToggleListener;

public final class DispatchAction implements Function1 {
    // 0: insert a work tag, 1: handle the access check result, other: title visibility callback
    public final int kind;
    public final Object target;
    public final Object arg;

    public DispatchAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * The runtime type of obj must match kind: a DbConnection for 0, a Boolean for 1 and for other
     * kinds; a mismatch fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Object unitObj;
        switch (this.kind) {
            case 0:
                WorkTagDao dao = (WorkTagDao) this.target;
                WorkSpecTag workTag = (WorkSpecTag) this.arg;
                DbConnection _connection = (DbConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                dao.cache.insert(_connection, workTag);
                unitObj = Unit.INSTANCE;
                break;
            case 1:
                PerAppActivity activity = (PerAppActivity) this.target;
                PerAppToggleListener perAppToggleListener = (PerAppToggleListener) this.arg;
                Boolean granted = (Boolean) obj;

                // The dialog arguments carry "whichDialog" and the activity name, with the four
                // strings packed into a DialogContents under "dialogContents".
                if (!granted) {
                    int UNUSED_FLAG = PerAppActivity.UNUSED_FLAG;
                    String title = activity.getString(R.string.acces_req);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

                    String message = activity.getString(R.string.enable_as_inf);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");

                    String pos = activity.getString(R.string.allow);
                    Intrinsics.checkNotNullExpressionValue(pos, "getString(...)");

                    String neg = activity.getString(R.string.dismiss);
                    DialogContentFragment dialogFrag = new DialogContentFragment();
                    Bundle bundle = BundleUtils.bundleOf(
                            "whichDialog", "accessDialog",
                            "0X3", "PerAppActivity"
                    );
                    bundle.putParcelable("dialogContents", new DialogContents(message, title, pos, neg));
                    dialogFrag.setArguments(bundle);
                    dialogFrag.show(activity.getSupportFragmentManager(), null);
                }
                // Runs whether or not access was granted, so the listener always hears the result
                // even while the dialog is showing.
                perAppToggleListener.invoke(granted);
                unitObj = Unit.INSTANCE;
                break;
            default:
                Boolean isVisible = (Boolean) obj;
                // The value from ComposableTitleViewHolder.e becomes invoke's result.
                unitObj = ComposableTitleViewHolder.e((TitleHost) this.target, (ComposableTitleViewHolder) this.arg, isVisible);
        }
        return unitObj;
    }
}
