/*
 * Routes clicks on the about screen by an integer kind set at construction, so one listener class
 * serves several buttons and each click reads only the activity it holds. Kinds 0 and 1 open
 * OSLActivity or a fixed web page. Kind 2 shows a message, and when CoroutineUtils.isAvailable is
 * true it adds an action that builds a kind 3 listener. Kind 3 starts an update coroutine in the
 * view model, and any other kind toggles a quick settings tile.
 */
package actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelKt;

import app.battery2.BatteryTileHelper;

import app.tasks.CoroutineUtils;

import com.brabetra.gmh.ui.about.AboutActivity;
import com.brabetra.gmh.ui.about.OSLActivity;
import com.brabetra.gmh.ui.qstiles.QSTileDevOp;

import kotlin.jvm.internal.Intrinsics;

import strings.Strings;

import t8.l_2;

import ui.widget.ComponentSettings;

import v4.UrlOpener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 3 each have their own branch, and any other value falls
     * to the tile toggle.
     */
    public final int kind;
    public final com.brabetra.gmh.ui.about.AboutActivity activity;

    public AboutClickListener(com.brabetra.gmh.ui.about.AboutActivity aboutActivity, int i) {
        this.kind = i;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Opens OSLActivity as a new screen over the about activity.
            case 0:
                AboutActivity aboutActivity = this.activity;
                int i = AboutActivity.R;
                aboutActivity.startActivity(new Intent(aboutActivity, (Class<?>) OSLActivity.class));
                return;
            case 1:
                AboutActivity aboutActivity2 = this.activity;
                int i2 = AboutActivity.R;
                // Hands a fixed repository web address to UrlOpener, with null as the third
                // argument.
                UrlOpener.openUrl(aboutActivity2, "https://github.com/example-user/example-repo", null);
                return;
            case 2:
                AboutActivity aboutActivity3 = this.activity;
                int i3 = AboutActivity.R;
                // There are two outcomes here: when isAvailable is true the message carries an
                // action, otherwise a plain message with no action is shown.
                if (CoroutineUtils.isAvailable(aboutActivity3)) {
                    Strings.get(-121805252649559L);
                    AboutActivity aboutActivity4 = this.activity;
                    String name = Strings.get(-121766597943895L);
                    // The message text is found by resource name at run time, so a missing name
                    // makes getIdentifier return 0 and the getString call below then throws.
                    int identifier = aboutActivity4.getResources().getIdentifier(name, Strings.get(-121672108663383L), this.activity.getPackageName());
                    ComponentSettings componentSettings = this.activity.binding;
                    // Reaching this point while binding is still null throws instead of showing
                    // anything, so this branch needs the activity's binding to be set first.
                    if (componentSettings == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The message is anchored to the binding's main button.
                    Button button = (Button) componentSettings.mainButton;
                    String string = this.activity.getString(identifier);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Indefinite snackbar with an action button
                    l_2 snackbar = l_2.g(button, string, -2, 0);
                    Strings.get(-121702173434455L);
                    String actionName = Strings.get(-121663518728791L);
                    AboutActivity aboutActivity5 = this.activity;
                    // The action label is also looked up by name. Tapping the action runs a new
                    // kind 3 listener on the same activity, which starts the update coroutine.
                    snackbar.i(aboutActivity5.getString(aboutActivity5.getResources().getIdentifier(actionName, Strings.get(-121629158990423L), this.activity.getPackageName())), new AboutClickListener(this.activity, 3));
                    snackbar.j();
                    return;
                }
                // This is the fallback when isAvailable is false: it uses the same lookup by name
                // and the same anchor, but attaches no action.
                Strings.get(-123029318328919L);
                AboutActivity aboutActivity6 = this.activity;
                String name2 = Strings.get(-122990663623255L);
                int identifier2 = aboutActivity6.getResources().getIdentifier(name2, Strings.get(-122960598852183L), this.activity.getPackageName());
                ComponentSettings componentSettings2 = this.activity.binding;
                if (componentSettings2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button button2 = (Button) componentSettings2.mainButton;
                String string2 = this.activity.getString(identifier2);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                l_2.g(button2, string2, 0, 0).j();
                return;
            case 3:
                AboutActivity aboutActivity7 = this.activity;
                int i4 = AboutActivity.R;
                UpdateViewModel viewModel = aboutActivity7.getViewModel();
                // Launches UpdateCoroutine kind 4 in the view model's scope, so the work is tied
                // to the view model's lifetime rather than to this click.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateCoroutine(viewModel, null, 4));
                return;
            default:
                AboutActivity aboutActivity8 = this.activity;
                int i5 = AboutActivity.R;
                Context context = aboutActivity8.getViewModel().context;
                // Flips the tile. If QSTileDevOp is currently added, enabled becomes false and the
                // tile is switched off; if not, enabled becomes true.
                boolean enabled = !BatteryTileHelper.isTileAdded(context, QSTileDevOp.class);
                BatteryTileHelper.setTileEnabled(context, QSTileDevOp.class, enabled, 1);
                String message = "Easy debugging quick setting button enabled: " + enabled;
                // Reports the new state on the activity's content root. For example, a tile that
                // was added gives a message ending in false.
                l_2.g(aboutActivity8.findViewById(android.R.id.content), message, -1, -1).j();
                return;
        }
    }
}
