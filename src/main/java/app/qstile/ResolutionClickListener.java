/*
 * Click handler for the resolution quick-settings screen whose behaviour is fixed by the mode
 * given at construction. Modes 0 and 1 launch a ShortcutSwitchTask in the view model's scope
 * carrying SWITCH_IMMEDIATE or SHOW_CHOICES respectively. Any other mode reads the clicked
 * switch's checked state and passes it to ActivityLauncher.updateTile for the QSTileResSw tile.
 */
package app.qstile;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.qstiles.QSTileResSw;
import com.brabetra.gmh.ui.resoqs.ResolutionQsActivity;

import dev.oneuiproject.oneui.widget.SwitchItemView;

import app.doze2.ValueFactory;


import launcher.ActivityLauncher;

import app.prefs.QuickSettingsShortcutAction;

import tasks.ShortcutSwitchTask;

public final class ResolutionClickListener implements View.OnClickListener {
    public final ResolutionQsActivity activity;
    // 0: switch immediately, 1: show choices, 2: toggle the QS tile
    public final int mode;

    /**
     * Mode values other than 0 and 1 all take the tile-toggle branch.
     */
    public ResolutionClickListener(ResolutionQsActivity resolutionQsActivity, int i) {
        this.mode = i;
        this.activity = resolutionQsActivity;
    }

    @Override
    public final void onClick(View view) {
        SwitchItemView switchItemView = null;
        int i = this.mode;
        ResolutionQsActivity resolutionQsActivity = this.activity;
        switch (i) {
            case 0:
                QsTileViewModel viewModel = resolutionQsActivity.getViewModel();
                // Launching in the view model's scope ties the task to the view model's lifetime
                // rather than to the view, so it is cancelled only when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShortcutSwitchTask(viewModel, QuickSettingsShortcutAction.SWITCH_IMMEDIATE, null, 3));
                return;
            case 1:
                QsTileViewModel viewModel2 = resolutionQsActivity.getViewModel();
                // Identical to mode 0 except for the shortcut action passed to the task.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShortcutSwitchTask(viewModel2, QuickSettingsShortcutAction.SHOW_CHOICES, null, 3));
                return;
            default:
                // Clicks from a view that is not a SwitchItemView leave switchItemView null.
                if (view instanceof SwitchItemView) {
                    switchItemView = (SwitchItemView) view;
                }
                // With no SwitchItemView the state defaults to true; otherwise it is read from the
                // isChecked of the view's i field.
                boolean z = switchItemView != null ? switchItemView.i.isChecked() : true;
                ActivityLauncher.updateTile(resolutionQsActivity, z, QSTileResSw.class, R.drawable.ic_gmh_reso_switch_qs_default, R.string.reso_switcher, new ValueFactory(2));
                return;
        }
    }
}
