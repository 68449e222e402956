/*
 * Zero-argument callback bound to the per-app activity. Kind 0 calls restoreSelection(null) and
 * returns Unit, kind 1 builds the app list adapter, and any other kind builds a
 * PerAppSearchListener.
 */
package app.perapp;

import app.list.AppListAdapter;

import com.brabetra.gmh.ui.perapp.PerAppActivity;

import kotlin.Unit;

public final class PerAppProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PerAppActivity activity;

    public PerAppProvider(PerAppActivity perAppActivity, int i) {
        this.kind = i;
        this.activity = perAppActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        PerAppActivity perAppActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PerAppActivity.UNUSED_FLAG;
                perAppActivity.restoreSelection(null);
                return Unit.INSTANCE;
            case 1:
                int i3 = PerAppActivity.UNUSED_FLAG;
                // The adapter receives a kind-1 PerAppToggleListener, which copies select-all
                // states into the view model, and a kind-0 PerAppProvider, so calling that
                // provider runs restoreSelection(null).
                return new AppListAdapter(new PerAppToggleListener(perAppActivity, 1), new PerAppProvider(perAppActivity, 0));
            default:
                int i4 = PerAppActivity.UNUSED_FLAG;
                return new PerAppSearchListener(perAppActivity);
        }
    }
}
