/*
 * Zero-argument callback over an AboutActivity, chosen by kind. Kind 0 asks the activity's view
 * model to download the update, passing the activity itself, and any other kind shows the
 * expand-app-bar tip; both return Unit.
 */
package actions;

import com.brabetra.gmh.ui.about.AboutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AboutTaskHandler implements Function0 {
    public final int kind;
    public final AboutActivity activity;

    public AboutTaskHandler(AboutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                AboutActivity aboutActivity = this.activity;
                int i = AboutActivity.R;
                aboutActivity.getViewModel().downloadUpdate(aboutActivity);
                return Unit.INSTANCE;
            default:
                AboutActivity.showExpandAppBarTip(this.activity);
                return Unit.INSTANCE;
        }
    }
}
