/*
 * Zero-argument callback over an AboutActivity. Kind 0 shows the expand-app-bar tip and returns
 * Unit, kinds 1 and 2 return the results of the activity's f and h, and any other kind returns g's
 * result.
 */
package actions;

import com.brabetra.gmh.ui.about.AboutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AboutSupplier implements Function0 {
    public final int kind;
    public final AboutActivity activity;

    public AboutSupplier(AboutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                AboutActivity.showExpandAppBarTip(this.activity);
                return Unit.INSTANCE;

            case 1:
                return this.activity.f();

            case 2:
                return this.activity.h();

            default:
                return this.activity.g();
        }
    }
}
