/*
 * Handles the boolean outcome of a permission request. When the outcome is false and displayError
 * is set, branch 0 asks the activity to show its permission dialog, while other branches build a
 * dialog fragment from string resources and show it. In both branches the outcome is then passed
 * on to next, which runs whether access was granted or denied.
 */
package app.brimeno;

import android.os.Bundle;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates;

import app.dialog.DialogContentFragment;
import helpers.Bundles;
import ib.DialogContents;

import kotlin.Unit;

public final class PermissionResultCallback implements kotlin.jvm.functions.Function1<Boolean, Unit> {

    /**
     * This flag controls only the dialog; next is invoked whatever its value.
     */
    public final boolean displayError;
    public final Object ref;
    public final int branch;
    public final kotlin.jvm.functions.Function1 next;

    public PermissionResultCallback(boolean displayError, Object ref, kotlin.jvm.functions.Function1 next, int branch) {
        this.displayError = displayError;
        this.ref = ref;
        this.branch = branch;
        this.next = next;
    }

    @Override
    public final Unit invoke(Boolean o) {
        // Branch 0 expects ref to be an BrimeNoActivity and every other branch a
        // FragmentRefreshRates. A mismatched ref fails the cast.
        switch (branch){
            case 0:{
                BrimeNoActivity activity = (BrimeNoActivity) ref;
                // A null Boolean would throw when the negation below unboxes it.
                Boolean isToggled = (Boolean) o;
                if (!isToggled && displayError) {
                    BrimeNoActivity.showPermissionDialog(activity);
                }

                // Called after any dialog has been shown, for both outcomes.
                next.invoke(isToggled);
                return Unit.INSTANCE;
            }
            default: {
                FragmentRefreshRates fragment = (FragmentRefreshRates) ref;
                Boolean isToggled = (Boolean) o;
                if (!isToggled && displayError) {
                    kotlin.reflect.KProperty[] properties = FragmentRefreshRates.bindingProperties;
                    String accessRequest = fragment.p(R.string.acces_req);
                    // Each check throws if the fetched text is null, before any dialog object is
                    // created.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accessRequest, "getString(...)");
                    String enableInfo = fragment.p(R.string.enable_as_inf);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(enableInfo, "getString(...)");
                    String allow = fragment.p(R.string.allow);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(allow, "getString(...)");
                    String dismiss = fragment.p(R.string.dismiss);
                    DialogContents contents = new DialogContents(enableInfo, accessRequest, allow, dismiss);
                    DialogContentFragment dialog = new DialogContentFragment();
                    Bundle bundle = Bundles.create("whichDialog", "OAC", "0X3", "FragmentRefreshRates");
                    // The contents go into the fragment's arguments bundle under the key
                    // dialogContents, so they are restored with the fragment if it is recreated.
                    bundle.putParcelable("dialogContents", contents);
                    dialog.setArguments(bundle);
                    // The dialog is shown with a null tag, so it cannot later be found by tag.
                    dialog.show(fragment.n(), null);
                }
                next.invoke(isToggled);
                return Unit.INSTANCE;
            }
        }
    }
}
